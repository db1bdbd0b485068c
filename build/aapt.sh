#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars, puts their classes on the class path
# (target/classes, and target/test-classes for test-only AARs), and runs aapt for R and the
# resource apk that Robolectric loads through com/android/tools/test_config.properties.
# With an argument, only runs aapt, writing R and the apk into that folder (a check of the resources).
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
t=$root/target
mkdir -p "$t/aar" "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r"
res_args=() assets=(-A "$root/src/main/assets") pkgs=()
for aar in "$t"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$t/aar/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
  fi
  out=$t/aar-classes
  case "$name" in monitor-*|espresso-*) out=$t/aar-test-classes ;; esac
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$out"; fi
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    pkgs+=("$pkg")
  fi
  [ -d "$dir/assets" ] && assets+=(-A "$dir/assets")
done
cp -r "$t/aar-classes/." "$t/classes/"
cp -r "$t/aar-test-classes/." "$t/test-classes/"
mkdir -p "$root/src/main/assets"
extra=$(IFS=:; echo "${pkgs[*]}")
if [ $# -gt 0 ]; then
  mkdir -p "$1/r"
  exec aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" \
    -I /usr/share/android-framework-res/framework-res.apk -S "$root/src/main/res" "${res_args[@]}" \
    "${assets[@]}" -J "$1/r" --extra-packages "$extra" -F "$1/resources.ap_"
fi
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S "$root/src/main/res" "${res_args[@]}" "${assets[@]}" \
  -J "$t/generated-sources/r" --extra-packages "$extra" -F "$t/resources.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.solvilix.bespoke.android
PROPS
