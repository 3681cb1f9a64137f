#!/usr/bin/env bash
# Build step: unpacks each AAR's classes onto the class path, makes the R classes and the
# resource package with Debian's aapt, and writes the config that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p src/main/assets $T/classes $T/test-classes/com/android/tools $T/generated-sources/r $T/aar-res
res_args=(-S src/main/res)
packages=()
for file in $T/aar/*.aar; do
  name=$(basename "$file" .aar)
  aar=$T/aar/$name
  rm -rf "$aar" && unzip -qo "$file" -d "$aar"
  [ -f "$aar/classes.jar" ] && unzip -qo "$aar/classes.jar" -d $T/classes
  for jar in "$aar"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d $T/classes; done
  [ -d "$aar/res" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
  rm -rf "$T/aar-res/$name" && cp -r "$aar/res" "$T/aar-res/$name"
  res_args+=(-S "$T/aar-res/$name")
  packages+=("$pkg")
done
# aapt v1 knows neither android:lStar (API 31), <id name=.../> nor <macro>.
python3 tools/fix_res.py $T/aar-res
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res_args[@]}" \
  -A src/main/assets --extra-packages "$extra" -I $FRAMEWORK \
  -J $T/generated-sources/r -F $T/resources.ap_
# core's colour lists read ColorStateListItem_android_lStar, whose attribute aapt v1 drops: it reads lStar.
sed -i 's/^\( *public static final int ColorStateListItem_\)lStar = \([0-9]*\);/&\n\1android_lStar = \2;/' \
  $T/generated-sources/r/androidx/core/R.java
cat > $T/test-classes/com/android/tools/test_config.properties <<EOP
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.launcher.android13
EOP
