// Stand-in for Fabric (crash reporting and kit host, not served here): a kit the app registers.
package io.fabric.sdk.android;

public abstract class Kit {
}
