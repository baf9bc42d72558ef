#!/usr/bin/env bash
# Android resource step, run by exec-maven-plugin in generate-sources:  aapt.sh BASEDIR [BUILD_DIR]
# In:  target/aar/main/*.aar, target/aar/test/*.aar (maven-dependency-plugin copy-dependencies),
#      src/main/AndroidManifest.xml, src/main/res, src/main/assets
# Out: classes.jar (+ libs/*.jar) of each AAR unpacked into target/classes (test AARs: target/test-classes),
#      R.java for the app, com.dorrito.common and every AAR package in target/generated-sources/r,
#      target/resources.ap_ (compiled resources + assets),
#      target/test-classes/com/android/tools/test_config.properties for Robolectric's binary resources.
# (target/ stands for BUILD_DIR.) -I: Debian's framework-res.apk (API 29).
set -euo pipefail
cd "${1:-.}"
B=$(pwd)
FW=/usr/share/android-framework-res/framework-res.apk
EXTRA_PKGS=com.dorrito.common:com.huaqihuoyuanlfllyxx.app
T=${2:-$B/target}

if ! command -v aapt >/dev/null || [ ! -f "$FW" ] || ! command -v unzip >/dev/null || ! command -v zip >/dev/null; then
  if [ "$(id -u)" = 0 ] && command -v apt-get >/dev/null; then
    echo "[aapt.sh] installing aapt android-framework-res unzip zip" >&2
    apt-get update -q >/dev/null && DEBIAN_FRONTEND=noninteractive apt-get install -y -q aapt android-framework-res unzip zip >/dev/null
  else
    echo "[aapt.sh] needs: apt-get install aapt android-framework-res unzip zip" >&2; exit 1
  fi
fi


mkdir -p "$T/classes" "$T/test-classes" "$T/generated-sources/r"
res_args=(-S src/main/res)
pkgs=$EXTRA_PKGS
for scope in main test; do
  dest=$T/classes; [ $scope = test ] && dest=$T/test-classes
  for aar in "$T"/aar/$scope/*.aar; do
    [ -e "$aar" ] || continue
    d=${aar%.aar}
    if [ ! -d "$d" ] || [ "$aar" -nt "$d" ]; then
      rm -rf "$d"; unzip -q -o "$aar" -d "$d"
      if [ -d "$d/res" ]; then
        # aapt 1 vs AGP-built AAR values: bare <id name=..> -> <item type="id">; android: attrs re-declared
        # with a format inside <declare-styleable> -> plain reference; <dimen>30%</dimen> -> fraction item
        find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
          -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
          -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
          -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
          -e 's#<dimen name="([^"]*)">(-?[0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
        # references to ids declared further down the same file: @id/ -> @+id/
        find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
      fi
      [ -f "$d/classes.jar" ] && unzip -qq -o "$d/classes.jar" -x 'META-INF/*' -d "$dest"
      for j in "$d"/libs/*.jar; do [ -e "$j" ] && unzip -qq -o "$j" -x 'META-INF/*' -d "$dest"; done
    fi
    [ $scope = main ] || continue
    [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res_args+=(-S "$d/res")
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && case ":$pkgs:" in *":$p:"*) ;; *) pkgs=$pkgs:$p;; esac
  done
done

# aapt 1 refuses asset names outside ASCII (热门植物.json ...): it packages the others, Python adds those after
assets=(); rm -rf "$T/assets-ascii" "$T/assets-utf8"
if [ -d src/main/assets ]; then
  mkdir -p "$T/assets-ascii" "$T/assets-utf8/assets"
  for f in src/main/assets/*; do
    if printf %s "${f##*/}" | LC_ALL=C grep -q '[^ -~]'; then cp -r "$f" "$T/assets-utf8/assets/"; else cp -r "$f" "$T/assets-ascii/"; fi
  done
  assets=(-A "$T/assets-ascii")
fi
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res_args[@]}" "${assets[@]}" \
  -I "$FW" -J "$T/generated-sources/r" -F "$T/resources.ap_" \
  --extra-packages "$pkgs"
# (Python's zipfile marks those names as UTF-8, as the asset manager needs)
python3 - "$T/resources.ap_" "$T/assets-utf8" <<'PY'
import os, sys, zipfile
with zipfile.ZipFile(sys.argv[1], 'a', zipfile.ZIP_DEFLATED) as z:
    for d, _, files in os.walk(sys.argv[2]):
        for f in files:
            p = os.path.join(d, f)
            z.write(p, os.path.relpath(p, sys.argv[2]))
PY

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
PROPS
