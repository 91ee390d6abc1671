#!/usr/bin/env bash
# Runs in generate-sources (exec-maven-plugin), after maven-dependency-plugin copied the AARs (initialize).
#   $1 = project basedir, $2 = project.build.directory, $3 = framework-res.apk
# Produces:
#   target/generated-sources/aapt/**/R.java   (app package + every AAR package, final int ids)
#   target/resources.ap_                      (resources.arsc + compiled res + manifest, for Robolectric)
#   target/classes/**                         (contents of every AAR's classes.jar + libs/*.jar)
#   target/test-classes/**                    (same, for test-only AARs such as androidx.test:monitor)
set -euo pipefail
BASEDIR=$1
TARGET=$2
FRAMEWORK_RES=$3

command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }

GEN="$TARGET/generated-sources/aapt"
rm -rf "$GEN"
mkdir -p "$GEN" "$TARGET/classes" "$TARGET/test-classes"

# AAR code: extract classes.jar (and libs/*.jar) into the output dir javac/surefire already use.
extract_classes() { # <aar dir> <dest>
  local jar
  for jar in "$1/classes.jar" "$1"/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -qo "$jar" -x 'META-INF/*' 'module-info.class' -d "$2" \
      2> >(grep -v '^caution: excluded filename not matched' >&2 || true)
  done
}

# Unzip each AAR copied by maven-dependency-plugin (target/aar-files/<scope>/*.aar) to target/aars/<scope>/<name>/
rm -rf "$TARGET/aars"
shopt -s nullglob
for f in "$TARGET"/aar-files/*/*.aar; do
  scope=$(basename "$(dirname "$f")")
  dest="$TARGET/aars/$scope/$(basename "$f" .aar)"
  mkdir -p "$dest"
  unzip -qo "$f" -d "$dest"
done

# Make AAR values/*.xml (written for aapt2) digestible for aapt1:
#  - <id name="x"/>                         -> <item type="id" name="x"/>   (aapt1: "Found tag id where item is expected")
#  - <attr name="android:foo" format="..."/> -> format dropped                (aapt1: "Attribute android:foo has already been defined")
values_xml=("$TARGET"/aars/*/*/res/values*/*.xml)
if [ ${#values_xml[@]} -gt 0 ]; then
  perl -0pi -e '
    s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
    s{<id\s+name="([^"]+)"\s*>\s*</id>}{<item type="id" name="$1"/>}g;
    s{(<attr\b[^>]*?)\s+format="[^"]*"([^>]*?\bname="android:[^"]*")}{$1$2}g;
    s{(<attr\b[^>]*?\bname="android:[^"]*"[^>]*?)\s+format="[^"]*"}{$1}g;
  ' "${values_xml[@]}"
fi

# - android:lStar (API 31) is unknown to the API-29 framework-res: drop it
if [ -d "$TARGET/aars" ]; then
  { grep -rlZ --include="*.xml" "lStar" "$TARGET"/aars || true; } | xargs -0 -r perl -pi -e 's{\s*android:lStar="[^"]*"}{}g; s{<attr name="android:lStar"\s*/>}{}g; s{<attr name="lStar" format="float"\s*/>}{}g'
fi

#  - forward references "@id/x" in layouts etc. (x defined by a later "@+id/x"): aapt1 fails with
#    "No resource found that matches the given name" -> write them as "@+id/x"
if [ -d "$TARGET/aars" ]; then
  { grep -rlZ --include='*.xml' '"@id/' "$TARGET"/aars || true; } \
    | { grep -zv '/res/values[^/]*/' || true; } \
    | xargs -0 -r perl -pi -e 's{"\@id/}{"\@+id/}g'
fi

res_args=(-S "$BASEDIR/src/main/res")   # app first: leftmost -S wins
# the app's own modules share the one res/ folder: an R class for each module package too
pkgs=(com.melsanor.commonlib com.melsanor.user com.melsanor.study com.melsanor.practice com.melsanor.live com.melsanor.melsanor_live_sdk)
for aar in "$TARGET"/aars/*/*/; do
  aar=${aar%/}
  scope=$(basename "$(dirname "$aar")")
  if [ "$scope" = test ]; then          # test-only AARs (androidx.test:monitor ...): code only
    extract_classes "$aar" "$TARGET/test-classes"
    continue
  fi
  if [ "$scope" = provided ]; then      # provided AARs (pre-AndroidX support classes for ARouter): code only
    extract_classes "$aar" "$TARGET/classes"
    continue
  fi
  extract_classes "$aar" "$TARGET/classes"
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    res_args+=(-S "$aar/res")
  fi
  # an R class for the AAR's package, unless its R.txt says the library uses no resources
  if [ ! -f "$aar/R.txt" ] || [ -s "$aar/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n1)
    [ -n "$pkg" ] && pkgs+=("$pkg")
  fi
done

extra=$(IFS=:; echo "${pkgs[*]}")
set -x
aapt package -f -m \
  --auto-add-overlay \
  --no-version-vectors \
  -M "$BASEDIR/src/main/AndroidManifest.xml" \
  -A "$BASEDIR/src/main/assets" \
  -I "$FRAMEWORK_RES" \
  "${res_args[@]}" \
  --extra-packages "$extra" \
  -J "$GEN" \
  -F "$TARGET/resources.ap_"
