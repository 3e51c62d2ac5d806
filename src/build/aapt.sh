#!/bin/bash
# usage: aapt.sh <basedir> <build dir> [more R packages, colon-separated]
# Makes R.java for the app and every AAR with resources, and the resource APK that Robolectric loads.
set -euo pipefail
BASE=$1; OUT=$2; MORE=${3:-}
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
RES=(-S "$BASE/src/main/res")     # first -S wins: app overrides libraries
PKGS=(${MORE//:/ })
for d in "$OUT"/aar/*; do
  [ -d "$d/res" ] && RES+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"); fi
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
rm -rf "$OUT/generated-sources/r"; mkdir -p "$OUT/generated-sources/r"
ASSETS=(); [ -d "$OUT/assets" ] && ASSETS=(-A "$OUT/assets")   # the AARs' assets, e.g. ThreeTenABP's time-zone data
aapt package -f -m --auto-add-overlay -M "$BASE/src/main/AndroidManifest.xml" -I "$FW" "${RES[@]}" "${ASSETS[@]}" \
  --extra-packages "$EXTRA" -J "$OUT/generated-sources/r" -F "$OUT/resources.ap_"
