#!/usr/bin/env bash
# Run by Maven (generate-sources), after the AARs are copied to target/aar/:
#  0. unpacks each AAR into target/aar/<name>/,
#  1. unpacks the classes of every AAR into target/classes, so that they are on the compile and test
#     class paths (Maven puts no AAR there),
#  2. compiles src/main/res and src/main/assets with the AARs' res/ through Debian's aapt into target/resources.ap_,
#     writing R.java for the app and for each AAR package that has resources,
#  3. writes com/android/tools/test_config.properties so that Robolectric reads that apk.
set -euo pipefail
cd "$(dirname "$0")"
T=target
AAR=$T/aar
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt is missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK is missing: apt-get install android-framework-res" >&2; exit 1; }

# 0. AARs
for f in $AAR/*.aar; do
  d=${f%.aar}
  if [ ! -d "$d" ]; then
    unzip -qo "$f" -d "$d"
    # this aapt knows ids only as <item type="id">
    find "$d" -path '*/res/values*' -name '*.xml' -exec sed -i 's/<id name=\("[^"]*"\)\/>/<item type="id" name=\1\/>/g' {} +
  fi
done

# 1. AAR classes
if [ ! -f $T/classes/.aar-classes ]; then
  mkdir -p $T/classes
  for jar in $AAR/*/classes.jar $AAR/*/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -x 'META-INF/*' -d $T/classes
  done
  touch $T/classes/.aar-classes
fi

# 2. resources
res_args=()
packages=()
for dir in $AAR/*/; do
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r $T/test-classes/com/android/tools
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets "${res_args[@]}" \
  -I "$FRAMEWORK" --extra-packages "$extra" \
  -J $T/generated-sources/r -F $T/resources.ap_

# 3. Robolectric's view of the resources
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_resource_apk=$(pwd)/$T/resources.ap_
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_custom_package=com.example.raccoon.dialogwidget
EOF
