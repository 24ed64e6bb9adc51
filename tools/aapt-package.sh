#!/usr/bin/env bash
# Called by maven-antrun-plugin in generate-sources.
# Input : target/aar-files/*.aar, target/aar-test-files/*.aar (maven-dependency-plugin:copy-dependencies);
#         each is unzipped here to target/aar/<name>/ resp. target/aar-test/<name>/
# Output: target/generated-sources/r/**/R.java  (app package + every library package with a non-empty R.txt)
#         target/resources.ap_                  (binary resource apk for Robolectric), target/R.txt
#         target/classes/...                    (contents of every AAR classes.jar/libs/*.jar)
#         target/test-classes/com/android/tools/test_config.properties
set -euo pipefail
BASE=$1; OUT=$2
AAPT=${AAPT:-aapt}
FRAMEWORK=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v "$AAPT" >/dev/null || { echo "aapt missing: run .ci/run (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }

MANIFEST=$BASE/src/main/AndroidManifest.xml
APP_PKG=$(grep -o 'package="[^"]*"' "$MANIFEST" | head -1 | cut -d'"' -f2)
GEN=$OUT/generated-sources/r
APK=$OUT/resources.ap_
CLASSES=$OUT/classes
TEST_CLASSES=$OUT/test-classes
rm -rf "$GEN" "$OUT/aar" "$OUT/aar-test"; mkdir -p "$GEN" "$CLASSES" "$TEST_CLASSES/com/android/tools"
# unzip each AAR copied by maven-dependency-plugin:copy-dependencies into its own directory
for kind in aar aar-test; do
  for f in "$OUT/$kind-files"/*.aar; do
    [ -f "$f" ] || continue
    n=$(basename "$f" .aar); mkdir -p "$OUT/$kind/$n"; unzip -q -o "$f" -d "$OUT/$kind/$n"
  done
done

res_args=(-S "$BASE/src/main/res")   # first -S wins on conflicts (app overrides libraries)
pkgs=()
for d in "$OUT"/aar/*/; do
  d=${d%/}
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$p" ] && [ "$p" != "$APP_PKG" ] && [ -s "$d/R.txt" ] && pkgs+=("$p=$d/R.txt")
  fi
  # library bytecode: classes.jar + libs/*.jar, exploded into target/classes
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -x 'META-INF/MANIFEST.MF' -d "$CLASSES"
  done
done
# test-only AARs (androidx.test:monitor etc. brought by robolectric)
for d in "$OUT"/aar-test/*/; do
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -x 'META-INF/MANIFEST.MF' -d "$TEST_CLASSES"
  done
done
# aapt v1 compatibility rewrites of library values (aapt2-only syntax):
#  <id name="x"/>                          -> <item type="id" name="x"/>
#  <attr format=".." name="android:foo"/>  -> <attr name="android:foo"/>   (no re-definition of framework attrs)
find "$OUT/aar" -path '*/res/values*/*.xml' -exec perl -pi -e '
  s#<id name="([^"]+)"\s*/>#<item type="id" name="$1"/>#g;
  s#<attr format="[^"]*" name="(android:[^"]+)"\s*/>#<attr name="$1"/>#g;
  s#<attr name="(android:[^"]+)" format="[^"]*"\s*/>#<attr name="$1"/>#g;' {} +
#  forward references "@id/x" in library layouts/xml (aapt2 allows them) -> "@+id/x"
find "$OUT/aar" -path '*/res/*/*.xml' ! -path '*/res/values*' -exec perl -pi -e 's#"\@id/#"\@+id/#g' {} +


ASSETS=()
[ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")

set -x
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" -I "$FRAMEWORK" "${res_args[@]}" "${ASSETS[@]}" \
  --output-text-symbols "$OUT" -J "$GEN" -F "$APK"
set +x

# Library R classes (like AGP): for each library package, only the symbols listed in its own R.txt,
# with the final ids that aapt assigned in the app (target/R.txt). Much smaller than aapt --extra-packages.
for entry in "${pkgs[@]}"; do
  pkg=${entry%%=*}; rtxt=${entry#*=}
  dir="$GEN/${pkg//.//}"; mkdir -p "$dir"
  awk -v pkg="$pkg" '
    FNR==NR { key=$2" "$3; v=$0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[key]=v; next }
    { key=$2" "$3; if (!(key in val) || seen[key]++) next;
      types[$2]=1; decl[$2]=decl[$2] "    public static final " $1 " " $3 " = " val[key] ";\n" }
    END { printf "package %s;\n\npublic final class R {\n", pkg;
          for (t in types) printf "  public static final class %s {\n%s  }\n", t, decl[t];
          print "}" }' "$OUT/R.txt" "$rtxt" > "$dir/R.java"
done

cat > "$TEST_CLASSES/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$APK
android_custom_package=$APP_PKG
PROPS
echo "aapt: $(find "$GEN" -name R.java | wc -l) R.java files, apk $(stat -c %s "$APK") bytes"
