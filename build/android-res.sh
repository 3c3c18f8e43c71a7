#!/bin/bash
# Usage: android-res.sh <basedir> <targetdir> <framework-res.apk>
# 1) puts every unpacked AAR's classes.jar (and libs/*.jar) into target/classes
# 2) runs Debian's aapt over app res + every AAR's res -> R.java (app + each library package) and resources.ap_
# 3) writes Robolectric's com/android/tools/test_config.properties
set -euo pipefail
BASE=$1; T=$2; FW=$3
AARS=$T/aars
for f in "$T"/aar-files/*.aar; do
  n=$(basename "$f" .aar); [ -d "$AARS/$n" ] || { mkdir -p "$AARS/$n"; unzip -qo "$f" -d "$AARS/$n"; }
done
mkdir -p "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
# public API-29 framework names, for the filter
PUB=$T/fw29-public.txt
[ -s "$PUB" ] || aapt dump resources "$FW" | grep "spec resource" | grep "flags=0x4" | grep -oE "android:[a-z]+/[A-Za-z0-9_.]+" | sed "s/^android://" | sort -u > "$PUB"
SARGS=(-S "$BASE/src/main/res"); PKGS=()
for d in "$AARS"/*/; do
  d=${d%/}
  if [ ! -f "$d/.unpacked" ]; then
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$T/classes" -x 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*'
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$T/classes" -x 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*'; done
    touch "$d/.unpacked"
  fi
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    [ -f "$d/.filtered" ] || { python3 "$BASE/build/filter-res.py" "$d/res" "$PUB"; touch "$d/.filtered"; }
    SARGS+=(-S "$d/res"); PKGS+=("$pkg")
  fi
done
# the ads SDK keeps its resources in the app's res/ and reads them through its own R
PKGS+=(com.jalsalin.fuseappsdk)
PKGS+=(com.kizitonwose.calendarview)
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
ASSETS=(); [ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" "${SARGS[@]}" "${ASSETS[@]}" \
  --extra-packages "$EXTRA" \
  -I "$FW" -J "$T/generated-sources/r" -F "$T/resources.ap_"
APP_PKG=$(grep -o 'package="[^"]*"' "$BASE/src/main/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
# BuildConfig, as the Android build makes it
BC="$T/generated-sources/r/${APP_PKG//.//}/BuildConfig.java"
printf 'package %s;\n\npublic final class BuildConfig {\n  public static final boolean DEBUG = true;\n  public static final String APPLICATION_ID = "%s";\n}\n' "$APP_PKG" "$APP_PKG" > "$BC"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_resource_apk=$T/resources.ap_
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_merged_assets=$BASE/src/main/assets
android_custom_package=$APP_PKG
P
echo "android-res: $(( ${#SARGS[@]} / 2 )) res dirs, $(echo "$EXTRA" | tr ':' '\n' | wc -l) extra packages"
