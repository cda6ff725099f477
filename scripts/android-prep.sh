#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources) after
# maven-dependency-plugin has copied every AAR to target/aar-files/{main,test}/
# (its unpack goals have no 'aar' unarchiver).
#  0. unzips each AAR into target/aar/<name>/ (target/aar-test/ for test-only);
#  1. puts each AAR's classes.jar (+ libs/*.jar) into target/classes, and each
#     test-scoped AAR's into target/test-classes, so javac, kotlinc, surefire
#     and Robolectric all see them;
#  0b. stages src/main/java into <build dir>/src-main, less the files named in
#      the exclude list (scripts/excluded-sources.txt; "none" stages them all);
#  2. runs Debian's aapt (v1) over the app's res/ plus every AAR's res/ and
#     writes R.java for the app package and for every library package, plus
#     the binary resource apk Robolectric loads (target/resources.ap_).
set -euo pipefail
BASEDIR=${1:-.}
cd "$BASEDIR"
T=${2:-target}
EXCLUDED=${3:-scripts/excluded-sources.txt}

# ---- sources: src/main/java less the exclude list ---------------------
# (one path a line, relative to src/main/java; text after '#' is the reason)
mkdir -p "$T"
rm -rf "$T/src-main"; cp -rp src/main/java "$T/src-main"
if [ "$EXCLUDED" != none ] && [ -f "$EXCLUDED" ]; then
  sed -e 's/#.*//' -e 's/[[:space:]]*$//' "$EXCLUDED" | { grep -v '^$' || true; } | while read -r f; do
    rm -f "$T/src-main/$f"
  done
  echo "sources: $(find "$T/src-main" -name '*.kt' -o -name '*.java' | wc -l) compiled, $(sed -e 's/#.*//' "$EXCLUDED" | grep -c '[^[:space:]]' || true) left out ($EXCLUDED)"
else
  echo "sources: all $(find "$T/src-main" -name '*.kt' -o -name '*.java' | wc -l) files of src/main/java"
fi
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }

command -v unzip >/dev/null || { echo "unzip missing: apt-get install unzip" >&2; exit 1; }
unpack_aars() { # $1 = dir of .aar files, $2 = dir to unpack them into
  rm -rf "$2"; mkdir -p "$2"
  [ -d "$1" ] || return 0
  for f in "$1"/*.aar; do
    [ -f "$f" ] || continue
    n=$(basename "$f" .aar)
    [ -n "${3:-}" ] && [ -f "$3/$n.aar" ] && continue   # already on the main path
    unzip -qo "$f" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 'R.txt' -d "$2/$n" 2>/dev/null || [ -f "$2/$n/AndroidManifest.xml" ]
  done
}
unpack_aars $T/aar-files/main $T/aar
unpack_aars $T/aar-files/test $T/aar-test $T/aar-files/main

unpack_classes() { # $1 = dir of unpacked AARs, $2 = class output dir
  [ -d "$1" ] || return 0
  mkdir -p "$2"
  for aar in "$1"/*/; do
    for j in "$aar"classes.jar "$aar"libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$2"
    done
  done
  return 0
}
unpack_classes $T/aar $T/classes
unpack_classes $T/aar-test $T/test-classes

# ---- resources ---------------------------------------------------------
python3 "$(dirname "$0")/aapt1-compat.py" $T/aar

# framework stub: API 30+ framework attrs that library resources reference,
# with their real ids (android.R.attr.lStar = 0x0101064b), built as a package
# named "android" with aapt -x and passed as a second -I.
STUB=$T/framework-stub
rm -rf $STUB; mkdir -p $STUB/res/values
printf '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n' > $STUB/AndroidManifest.xml
cat > $STUB/res/values/public.xml <<'XML'
<resources>
  <public type="attr" name="lStar" id="0x0101064b"/>
</resources>
XML
cat > $STUB/res/values/attrs.xml <<'XML'
<resources>
  <attr name="lStar" format="float"/>
</resources>
XML
aapt package -f -x -M $STUB/AndroidManifest.xml -S $STUB/res -F $STUB/stub.apk
RES_ARGS=()
PKGS=()
for aar in $T/aar/*/; do
  if [ -d "${aar}res" ] && [ -n "$(ls -A "${aar}res")" ]; then RES_ARGS+=(-S "${aar}res"); fi
  p=$(grep -o 'package="[^"]*"' "${aar}AndroidManifest.xml" 2>/dev/null | head -1 | cut -d'"' -f2 || true)
  # R classes only for libraries that have resources or reference them (non-empty R.txt)
  if [ -n "$p" ] && [ -s "${aar}R.txt" ]; then PKGS+=("$p"); fi
done
# dji.v5.ux: the project's own files under src/main/java/dji/v5/ux read dji.v5.ux.R
EXTRA=$(printf '%s\n' "${PKGS[@]}" dji.v5.ux | sort -u | paste -sd: -)
# app resources: aapt v1 rejects res/navigation/ -> stage a copy with the graphs
# rewritten (see aapt1-compat.py); otherwise src/main/res is used as is.
APP_RES=src/main/res
if ls -d src/main/res/navigation* >/dev/null 2>&1; then
  APP_RES=$T/app-res
  rm -rf "$APP_RES"; cp -r src/main/res "$APP_RES"
  python3 "$(dirname "$0")/aapt1-compat.py" --navigation-only "$APP_RES"
fi
GEN=$T/generated-sources/r
rm -rf "$GEN"; mkdir -p "$GEN"
rc=0
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  -S "$APP_RES" "${RES_ARGS[@]}" \
  -I "$FRAMEWORK" -I $STUB/stub.apk \
  --extra-packages "$EXTRA" \
  -J "$GEN" \
  -F $T/resources.ap_ > $T/aapt.log 2>&1 || rc=$?
# the stub's "entry count inconsistent / beyond type entryCount" warnings are expected
grep -v '^ResourceType W .*\(entry count inconsistent\|is beyond type entryCount\)' $T/aapt.log >&2 || true
[ "$rc" = 0 ] || { echo "aapt failed (rc=$rc)" >&2; exit 1; }
# aapt v1 writes a javadoc block per field (~70 MB for 28 packages); drop them to
# cut javac/kotlinc parse time
find "$GEN" -name R.java -exec python3 -c '
import re, sys
for p in sys.argv[1:]:
    s = open(p).read()
    open(p, "w").write(re.sub(r"[ \t]*/\*\*.*?\*/\n?", "", s, flags=re.S))
' {} +
echo "aapt: $(find "$GEN" -name R.java | wc -l) R.java files, $(ls $T/aar | wc -l) AARs"
