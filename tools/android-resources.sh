#!/usr/bin/env bash
# The Android build steps that Maven has no plugin for: unpacks each AAR that the pom copied to
# target/aar, puts its classes into target/classes, makes R and the resources apk with Debian's
# aapt, and writes the config through which Robolectric finds them.
set -euo pipefail
target=$1
framework=/usr/share/android-framework-res/framework-res.apk
app_package=cn.seldenor.shiquancx.driver
# the packages of the project's modules, which read the one merged R
modules=cn.seldenor.lpublic:cn.seldenor.mspecially:cn.seldenor.order:cn.seldenor.lbaidu:cn.seldenor.apublic.cert:cn.seldenor.speciallycert:com.bellano.module_person:cn.seldenor.mlogin

mkdir -p "$target/classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"
res_args=()
packages=$modules
for aar in "$target"/aar/*.aar; do
  dir="$target/aar-unpacked/$(basename "$aar" .aar)"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    # old aapt reads <id name="x"/> only as <item type="id" name="x"/>, knows no android:lStar and
    # takes no format on a framework attribute
    find "$dir" -path '*/res/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' -e '/android:lStar/d' \
      -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' {} +
  fi
  if [ -f "$dir/classes.jar" ] && [ ! -f "$dir/.classes-copied" ]; then
    unzip -q -o "$dir/classes.jar" -d "$target/classes" -x META-INF/MANIFEST.MF
    touch "$dir/.classes-copied"
  fi
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$package" ] && packages="$packages:$package"
done

aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I "$framework" --extra-packages "$packages" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$(realpath "$target/resources.ap_")
android_merged_manifest=$(realpath src/main/AndroidManifest.xml)
android_custom_package=$app_package
EOF
