#!/usr/bin/env bash
# Unpacks the AAR dependencies that maven-dependency-plugin copied to target/aar (their classes into
# target/classes, their res per library) and makes R (for the app and every library package) and
# the resource APK with Debian's aapt, for the compilers and for Robolectric's binary resources.
set -euo pipefail
cd "$(dirname "$0")/.."
t=$PWD/target
mkdir -p "$t/classes/com/android/tools" "$t/generated-sources/r"
res=(); pkgs=()
for f in "$t"/aar/*.aar; do
  d=${f%.aar}
  rm -rf "$d"; mkdir -p "$d"; unzip -qo "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$t/classes"
  done
  if [ -d "$d/res" ]; then
    # Debian's aapt predates the <id> tag of newer AARs
    find "$d/res" -name '*.xml' -path '*values*' -exec sed -i 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' {} +
    res+=(-S "$d/res")
  fi
  pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$t/app.ap_"
cat > "$t/classes/com/android/tools/test_config.properties" <<END
android_resource_apk=$t/app.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.torbeza.jiusen
END
