#!/usr/bin/env bash
# Unpacks the AARs copied by maven-dependency-plugin (classes.jar -> target/classes or
# target/test-classes), compiles res/ of the app + all main AARs into one resource APK with aapt1,
# generates R.java for the library packages only, checks the tracked app R against
# the packaged table, and writes Robolectric's test_config.properties.
# Usage: aapt-package.sh <project.basedir> <project.build.directory>
set -euo pipefail
export LC_ALL=C
BASE=$1; OUT=$2
FW=/usr/share/android-framework-res/framework-res.apk
MANIFEST=$BASE/src/main/AndroidManifest.xml
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
GEN=$OUT/aapt-gen                          # scratch: everything aapt -J writes
RSRC=$OUT/generated-sources/aapt-r         # library R.java only (compiled)
TCFG=$OUT/generated-test-resources/robolectric/com/android/tools
APK=$OUT/resources.ap_
rm -rf "$GEN" "$RSRC" "$OUT/aar" && mkdir -p "$GEN" "$RSRC" "$TCFG"

# 1. unpack AARs; their jars go where javac (main) / surefire (test) look
for scope in main test; do
  classes=$OUT/classes; [ $scope = test ] && classes=$OUT/test-classes
  mkdir -p "$classes"
  for f in "$OUT"/aar-files/$scope/*.aar; do
    [ -e "$f" ] || continue
    d=$OUT/aar/$scope/$(basename "$f" .aar); mkdir -p "$d"
    (cd "$d" && jar xf "$f")
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && (cd "$classes" && jar xf "$j"); done
  done
  rm -f "$classes/META-INF/MANIFEST.MF"
done

libres=(); pkgs=()
for d in "$OUT"/aar/main/*/; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then libres+=(-S "${d}res"); fi
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
assets=(); [ -d "$BASE/src/main/assets" ] && assets=(-A "$BASE/src/main/assets")

# 2. aapt1 aborts ("First type is not attr!") unless attr is type 0x01. If public.xml puts
#    attr elsewhere (aapt2 layout: anim=01, attr=03), feed aapt a copy of res/ whose
#    public.xml has types 01 and $T swapped, then swap them back in the APK and R files.
T=$(sed -n 's/.*type="attr".*id="0x7f\([0-9a-f][0-9a-f]\).*/\1/p' "$BASE/src/main/res/values/public.xml" | head -1)
RES=$BASE/src/main/res
if [ -n "$T" ] && [ "$T" != 01 ]; then
  RES=$OUT/aapt-res; rm -rf "$RES"; cp -r "$BASE/src/main/res" "$RES"
  sed -i -e "s/id=\"0x7f01/id=\"0x7fXX/" -e "s/id=\"0x7f$T/id=\"0x7f01/" -e "s/id=\"0x7fXX/id=\"0x7f$T/" "$RES/values/public.xml"
fi

set -x
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" -S "$RES" "${libres[@]}" "${assets[@]}" \
  -I "$FW" -J "$GEN" ${extra:+--extra-packages "$extra"} -F "$APK"
set +x

# library R classes only; the app's R is the tracked source file
(cd "$GEN" && find . -name R.java ! -path "./${APP_PKG//.//}/R.java" -exec cp --parents {} "$RSRC" \;)

if [ "$RES" != "$BASE/src/main/res" ]; then
  java "$BASE/build/ResTypeSwap.java" "$APK" 0x01 0x$T
  find "$RSRC" -name R.java -exec sed -i -e "s/0x7f01\([0-9a-f]\{4\}\)/0x7fXX\1/g" \
       -e "s/0x7f$T\([0-9a-f]\{4\}\)/0x7f01\1/g" -e "s/0x7fXX\([0-9a-f]\{4\}\)/0x7f$T\1/g" {} +
fi

# verify every constant of the tracked R classes (decimal ids) that has a resource against the
# packaged resource table: same type/name must have the same id
aapt dump resources "$APK" | sed -n 's/^ *spec resource \(0x[0-9a-f]*\) [^:]*:\([^:]*\):.*/\2 \1/p' | sort > "$OUT/packaged-ids.txt"
awk 'match($0, /class [A-Za-z_0-9]+/) {t=substr($0, RSTART+6, RLENGTH-6)}
     t != "styleable" && /static final int [A-Za-z_0-9]+ *= *[0-9]/ {
       n=$0; sub(/.*int /,"",n); sub(/ *=.*/,"",n); v=$0; sub(/.*= */,"",v); sub(/;.*/,"",v);
       printf "%s/%s 0x%08x\n", t, n, v + 0 }' \
  "$BASE/src/main/java/${APP_PKG//.//}/R.java" "$BASE"/src/main/java/com/obnovia/easypermission/R.java | sort -u > "$OUT/tracked-ids.txt"
bad=$(join "$OUT/tracked-ids.txt" "$OUT/packaged-ids.txt" | awk '$2 != $3')
if [ -n "$bad" ]; then echo "Tracked R ids differ from the packaged table (name tracked packaged):" >&2; echo "$bad" >&2; exit 1; fi
echo "tracked R ids verified: $(join "$OUT/tracked-ids.txt" "$OUT/packaged-ids.txt" | wc -l) with a resource"

cat > "$TCFG/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$APK
android_custom_package=$APP_PKG
PROPS
