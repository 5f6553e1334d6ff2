#!/usr/bin/env bash
# Unpacks AARs copied by maven-dependency-plugin and compiles resources with Debian's aapt.
# usage: aars.sh <target-dir> <basedir>
set -euo pipefail
T="$1"; B="$2"
JAR="${JAVA_HOME:+$JAVA_HOME/bin/}jar"
ANDROID_JAR=/usr/share/android-framework-res/framework-res.apk

unpack() { # $1 = dir with .aar files, $2 = destination root
  for f in "$1"/*.aar; do
    [ -e "$f" ] || continue
    d="$2/$(basename "$f" .aar)"
    [ -d "$d" ] && [ "$d" -nt "$f" ] && continue
    rm -rf "$d"; mkdir -p "$d"
    (cd "$d" && "$JAR" xf "$f")
  done
}
unpack "$T/aar-files/main" "$T/aar/main"
unpack "$T/aar-files/all"  "$T/aar/all"

# AAR classes.jar (+ libs/*.jar) -> target/classes (main) and target/test-classes (test-only AARs)
extract_classes() { # $1 = unpacked aar dir, $2 = class output dir
  mkdir -p "$2"
  for j in "$1"/classes.jar "$1"/libs/*.jar; do
    [ -e "$j" ] || continue
    (cd "$2" && "$JAR" xf "$j")
  done
  rm -rf "$2/META-INF/MANIFEST.MF"
}
for d in "$T"/aar/main/*/; do extract_classes "$d" "$T/classes"; done
for d in "$T"/aar/all/*/; do
  n=$(basename "$d"); [ -d "$T/aar/main/$n" ] && continue
  extract_classes "$d" "$T/test-classes"
done

# App res + a public.xml that pins the ids of the hand-kept R.java (com.mivalio.R)
rm -rf "$T/app-res"; cp -r "$B/src/main/res" "$T/app-res"
"${JAVA_HOME:+$JAVA_HOME/bin/}java" "$B/build-tools/GenPublicXml.java" \
  "$B/src/main/java/com/mivalio/R.java" "$T/app-res" "$T/app-res/values/public.xml" "$T/attr-type.txt"
ATTR_TYPE=$(cat "$T/attr-type.txt")

# Resources: app res first (wins), then each AAR's res as an auto-added overlay.
RES_ARGS=(-S "$T/app-res")
PKGS=()
rm -rf "$T/aar-res"
for d in "$T"/aar/main/*/; do
  n=$(basename "$d")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt 1 predates some aapt2-era syntax found in AAR res: rewrite it in a copy.
    mkdir -p "$T/aar-res/$n"; cp -r "$d/res" "$T/aar-res/$n/res"
    find "$T/aar-res/$n/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<id name="([^"]*)"[[:space:]]*></id>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
    # aapt 1 rejects forward references to ids that a later @+id declares
    find "$T/aar-res/$n/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    RES_ARGS+=(-S "$T/aar-res/$n/res")
  fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && PKGS+=("$p")
done
# android:lStar (API 31) is missing from Debian's framework-res.apk (API 29): build a tiny extra
# "android" package (aapt -x gives package id 0x01) that declares it at its real id.
mkdir -p "$T/res"
aapt package -f -x -M "$B/build-tools/android-extra/AndroidManifest.xml" \
  -S "$B/build-tools/android-extra/res" -F "$T/res/android-extra.apk"
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r" "$T/res"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$B/src/main/AndroidManifest.xml" \
  -I "$ANDROID_JAR" -I "$T/res/android-extra.apk" "${RES_ARGS[@]}" \
  -J "$T/generated-sources/r" \
  --output-text-symbols "$T/res" \
  -F "$T/res/resources.ap_" 2>&1 | { grep -v 'For resource 0x01010647\|ResTable_typeSpec entry count' || true; }
test "${PIPESTATUS[0]}" -eq 0

# One R for the manifest package (written by aapt); every library package gets an R whose nested
# classes extend it, so library bytecode (getstatic androidx/appcompat/R$attr.x) resolves the
# inherited fields without 60 copies of a 6000-field class.
MPKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$B/src/main/AndroidManifest.xml" | head -1)
MR="$T/generated-sources/r/${MPKG//.//}/R.java"
sed -i 's/public static final class /public static class /' "$MR"
if [ "$ATTR_TYPE" -gt 1 ]; then
  "${JAVA_HOME:+$JAVA_HOME/bin/}java" "$B/build-tools/SwapTypeIds.java" \
    "$T/res/resources.ap_" "$T/res/resources.ap_" 1 "$ATTR_TYPE" "$MR" "$T/res/R.txt"
fi
TYPES=$(awk '{print $2}' "$T/res/R.txt" | sort -u)
for p in "${PKGS[@]}"; do
  [ "$p" = "$MPKG" ] && continue
  f="$T/generated-sources/r/${p//.//}/R.java"; mkdir -p "$(dirname "$f")"
  { echo "package $p;"; echo "public final class R {"
    for t in $TYPES; do echo "  public static final class $t extends $MPKG.R.$t {}"; done
    echo "}"; } > "$f"
done
