// Stand-in for the Facebook SDK (not available here): a sign-in token.
package com.facebook;

public class AccessToken {
}
