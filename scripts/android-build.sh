#!/usr/bin/env bash
# The part of an Android build that Maven has no plugin for, run in generate-sources:
# lays the unpacked AARs' classes on the class path, packages the resources with Debian's aapt
# (writing R for the app and for every library package with resources), writes BuildConfig and
# Robolectric's test_config.properties.
# Usage: android-build.sh <build dir> <framework-res.apk> <api base url>
set -euo pipefail
build=$1 framework=$2 api_url=$3
base=$(cd "$(dirname "$0")/.." && pwd)
gen=$build/generated-sources/android
mkdir -p "$gen" "$build/classes" "$build/aar-classes/test" "$build/generated-test-resources/android/com/android/tools"

# AAR classes: the app's on the main class path (the output folder), Robolectric's beside the tests.
for aar in "$build"/aar/*/*.aar; do
  dir=${aar%.aar}
  [ "$dir" -nt "$aar" ] && continue
  rm -rf "$dir"
  unzip -qo "$aar" classes.jar 'libs/*' 'res/*' AndroidManifest.xml -d "$dir" > /dev/null 2>&1 || true
  # aapt v1 knows ids only as <item type="id">.
  [ -d "$dir/res" ] && find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
done
for jar in "$build"/aar/main/*/classes.jar "$build"/aar/main/*/libs/*.jar; do
  [ -f "$jar" ] && unzip -qo "$jar" -d "$build/classes" > /dev/null
done
for jar in "$build"/aar/test/*/classes.jar "$build"/aar/test/*/libs/*.jar; do
  [ -f "$jar" ] && unzip -qo "$jar" -d "$build/aar-classes/test" > /dev/null
done

# The component Dagger generates in the second compiler pass reads every injected class: make that
# pass run again on each build, even when its own sources have not changed.
rm -f "$build"/classes/com/tordavik/carpool/PQApplication_HiltComponents*.class

# Resources: the app's first, so they win over the libraries'.
res_args=(-S "$base/src/main/res")
packages=()
for lib in "$build"/aar/main/*/; do
  if [ -d "$lib/res" ] && [ -n "$(ls -A "$lib/res")" ]; then
    res_args+=(-S "$lib/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$lib/AndroidManifest.xml" | head -n 1)")
  fi
done
mkdir -p "$base/src/main/assets"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" -A "$base/src/main/assets" \
  -I "$framework" -J "$gen" -F "$build/resources.ap_" --extra-packages "$extra"

mkdir -p "$gen/com/tordavik/carpool"
cat > "$gen/com/tordavik/carpool/BuildConfig.java" <<JAVA
package com.tordavik.carpool;

public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "com.tordavik.carpool";
  public static final String BUILD_TYPE = "debug";
  public static final int VERSION_CODE = 37;
  public static final String VERSION_NAME = "1.0.47";
  // Where ApiService reaches the server; empty keeps the production URL.
  public static final String API_BASE_URL = "$api_url";
}
JAVA

cat > "$build/generated-test-resources/android/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_resource_apk=$build/resources.ap_
android_custom_package=com.tordavik.carpool
PROPS
