#!/bin/bash
# Makes AAR dependencies usable in a plain Maven build and produces what Robolectric needs.
#   $1 = ${project.basedir}  $2 = ${project.build.directory}  $3 = app package  $4 = framework-res.apk
# Inputs (from earlier generate-sources executions):
#   target/aars/main/*.aar, target/aars/test/*.aar  (maven-dependency-plugin copy-dependencies)
#   target/jetify-in/*.jar                           (support-library jars to jetify: Glide 3)
#   target/tools.classpath                           (jetifier-processor + manifest-merger, from antrun)
set -euo pipefail
BASE=$1; T=$2; PKG=$3; FW=$4
MAIN_AARS=$T/aars/main; TEST_AARS=$T/aars/test
CLASSES=$T/classes; TEST_CLASSES=$T/test-classes
GEN=$T/generated-sources/r; OUT=$T/android
TOOLS_CP=$(cat "$T/tools.classpath")
JAVA=${JAVA_HOME:+$JAVA_HOME/bin/}java
mkdir -p "$CLASSES" "$TEST_CLASSES" "$OUT"

# 0. unzip each copied .aar into a folder of the same name (dependency:unpack has no 'aar' archiver)
for a in "$MAIN_AARS"/*.aar "$TEST_AARS"/*.aar; do
  [ -f "$a" ] || continue
  d=${a%.aar}; rm -rf "$d"; mkdir -p "$d"; unzip -qo "$a" -d "$d"
done

# 1. jetify support-library jars (android.support.* -> androidx.*), as Gradle's enableJetifier does
mkdir -p "$T/jetified"
for j in "$T"/jetify-in/*.jar; do
  [ -f "$j" ] || continue
  "$JAVA" -cp "$TOOLS_CP" "$BASE/src/build/Jetify.java" "$j" "$T/jetified/$(basename "$j")" >/dev/null
done

# 2. classes.jar (+ libs/*.jar) of every AAR, and the jetified jars, onto the class path
unzip_classes() { # $1 = jar, $2 = destination; keeps META-INF/services, drops manifests and signatures
  unzip -qqo "$1" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' -d "$2" \
    2>"$T/unzip.err" || { cat "$T/unzip.err" >&2; return 1; }
}
extract() { # $1 = folder of unzipped AARs, $2 = destination
  for d in "$1"/*/; do
    for j in "$d"classes.jar "$d"libs/*.jar; do
      if [ -f "$j" ]; then unzip_classes "$j" "$2"; fi
    done
  done
}
extract "$MAIN_AARS" "$CLASSES"
for j in "$T"/jetified/*.jar; do if [ -f "$j" ]; then unzip_classes "$j" "$CLASSES"; fi; done
if [ -d "$TEST_AARS" ]; then extract "$TEST_AARS" "$TEST_CLASSES"; fi

# 3. merge the library manifests into the app's (services, providers, permissions they declare)
LIB_MANIFESTS=$(ls "$MAIN_AARS"/*/AndroidManifest.xml | paste -sd: -)
"$JAVA" -cp "$TOOLS_CP" com.android.manifmerger.Merger --remove-tools-declarations \
  --main "$BASE/src/main/AndroidManifest.xml" --libs "$LIB_MANIFESTS" \
  --property PACKAGE="$PKG" --out "$OUT/AndroidManifest.xml"

# 4. one aapt run: app res first (wins), then every AAR's res as an overlay; R.java for the app
#    package and for each library package that has resources (R.txt not empty)
RES_ARGS=(-S "$BASE/src/main/res"); EXTRA=(com.obverel.juice)
for d in "$MAIN_AARS"/*/; do
  has_res=no
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then has_res=yes; RES_ARGS+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ] || [ $has_res = yes ]; then
    p=$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    if [ -n "$p" ] && [ "$p" != "$PKG" ]; then EXTRA+=("$p"); fi
  fi
done
EXTRA_JOINED=$(printf '%s\n' "${EXTRA[@]}" | sort -u | paste -sd: -)
mkdir -p "$OUT/assets"
if [ -d "$BASE/src/main/assets" ]; then cp -r "$BASE/src/main/assets/." "$OUT/assets/"; fi
rm -rf "$GEN"; mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$OUT/AndroidManifest.xml" "${RES_ARGS[@]}" -A "$OUT/assets" \
  -I "$FW" -J "$GEN" --extra-packages "$EXTRA_JOINED" \
  --output-text-symbols "$OUT" -F "$OUT/resources.ap_"

# 5. tell Robolectric where the resources are (it reads this file from the test class path)
mkdir -p "$TEST_CLASSES/com/android/tools"
cat > "$TEST_CLASSES/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$OUT/AndroidManifest.xml
android_merged_assets=$OUT/assets
android_resource_apk=$OUT/resources.ap_
android_custom_package=$PKG
PROPS
