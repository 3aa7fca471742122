#!/usr/bin/env bash
# Build step (called by Maven in generate-sources): puts the AARs' classes where javac and surefire see them,
# makes aapt 1 able to read the AARs' resources, and links the app's resources with them into R.java and a
# resource package that Robolectric loads.
set -euo pipefail
target=${1:-target}
aars=$target/aars
gen=$target/generated-sources/r
res=$target/aar-res
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$gen" "$res"
sources=() packages=()
for aar in "$target"/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  [ -d "$aars/$name" ] && [ "$aars/$name" -nt "$aar" ] && continue
  rm -rf "${aars:?}/$name" && mkdir -p "$aars/$name"
  unzip -qo "$aar" 'classes.jar' 'AndroidManifest.xml' 'res/*' -d "$aars/$name" 2>/dev/null || true
done
for dir in "$aars"/*/; do
  name=$(basename "$dir")
  if [ -f "$dir/classes.jar" ]; then
    # androidx.test:monitor is needed by Robolectric only: keep it off the app's own classes
    case $name in monitor*) out=$target/test-classes ;; *) out=$target/classes ;; esac
    (cd "$out" && unzip -qo "$OLDPWD/$dir/classes.jar")
  fi
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  rm -rf "${res:?}/$name" && cp -r "$dir/res" "$res/$name"
  # the three fixes that aapt 1 needs on aapt2-era resource files
  find "$res/$name" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
  find "$res/$name" -path '*/layout*' -name '*.xml' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
  sources+=(-S "$res/$name") packages+=("$pkg")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m -J "$gen" -M src/main/AndroidManifest.xml -S src/main/res "${sources[@]}" --auto-add-overlay \
  --extra-packages "$extra" -I /usr/share/android-framework-res/framework-res.apk -F "$target/resources.ap_" \
  2> >(grep -v "libpng warning" >&2)
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOT
android_resource_apk=$PWD/$target/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.android.bendishifushop
EOT
