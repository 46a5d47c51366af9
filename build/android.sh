#!/usr/bin/env bash
# Android build steps Maven has no plugin for here: the unpacked AARs' classes go to target/classes and their
# resources, with src/main/res, through Debian's aapt (v1), which writes R for the app, for each module package
# and for each AAR package, plus R2 (ButterKnife's copy of a module's R) beside each module's R.
set -euo pipefail
target=$1
base=$(cd "$target/.." && pwd)
aar=$target/aar
gen=$target/generated-sources/r
framework=/usr/share/android-framework-res/framework-res.apk
modules="com.cytelor.life.commonsdk com.cytelor.life.splash com.cytelor.life.main com.cytelor.life.home
  com.cytelor.life.mine com.cytelor.life.login com.cytelor.life.webview com.calvatra.tencentkit com.cytelor.onelogin"

mkdir -p "$target/classes" "$gen"
res_args=() packages=()
for file in "$aar"/*.aar; do
  dir=${file%.aar}
  [ -f "$dir/.unpacked" ] || unzip -qo "$file" -d "$dir"
done
for dir in "$aar"/*/; do
  name=$(basename "$dir")
  if [ ! -f "$dir/.unpacked" ]; then
    jar=$dir/classes.jar
    [ -f "$aar/$name.jar" ] && jar=$aar/$name.jar  # relocated to AndroidX names by the pom
    # unzip exits 1 on a warning, such as an empty classes.jar
    for jar in "$jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && { unzip -qqo "$jar" -d "$target/classes" -x 'META-INF/*' || [ $? -eq 1 ]; }
    done
    # aapt v1 does not know <id name=".."/> in values files
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} + 2>/dev/null || true
    touch "$dir/.unpacked"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done

extra=$(printf '%s\n' $modules "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
  -A "$base/src/main/assets" -I "$framework" -J "$gen" -F "$target/resources.ap_" --extra-packages "$extra"

for pkg in $modules; do
  dir=$gen/${pkg//.//}
  sed -e 's/public final class R {/public final class R2 {/' "$dir/R.java" > "$dir/R2.java"
done
