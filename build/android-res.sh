#!/usr/bin/env bash
# Run by Maven in generate-sources (see pom.xml). Unpacks the AARs that maven-dependency-plugin copied to
# target/aar, compiles and links the app's and the libraries' resources with Debian's aapt2, writes R for
# the app and each library package, and writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
base=$PWD
t=$base/target
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$t/aar/x" "$t/res" "$t/generated-sources/r"
mkdir -p "$t/aar/x" "$t/res" "$t/generated-sources/r" "$t/classes" "$t/test-classes/com/android/tools"

# unpack <aar> <classes dir>: puts the AAR's classes in the classes dir, its compiled res in target/res
packages=()
unpack() {
    local name x
    name=$(basename "$1" .aar)
    x=$t/aar/x/$name
    unzip -qo "$1" -d "$x"
    [ -f "$x/classes.jar" ] && unzip -qo "$x/classes.jar" -d "$2"
    for jar in "$x"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$2"; done
    if [ -d "$x/res" ] && [ -n "$(ls -A "$x/res")" ]; then
        aapt2 compile --dir "$x/res" -o "$t/res/$name.zip"
    fi
    if [ -s "$x/R.txt" ]; then
        local pkg
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -n 1)
        # androidx.cardview's R is checked in with fixed ids (see stable ids below)
        [ "$pkg" != androidx.cardview ] && packages+=("$pkg")
    fi
    return 0
}
for aar in "$t"/aar/main/*.aar; do unpack "$aar" "$t/classes"; done
for aar in "$t"/aar/test/*.aar; do
    [ -f "$t/aar/main/$(basename "$aar")" ] || unpack "$aar" "$t/test-classes"
done

# The checked-in androidx/cardview/R.java holds ids that the code keeps: pin them.
awk '/static final class/ { type = $5 }
     /public static final int [A-Za-z_]+ = 0x/ {
         name = $5; id = $7; sub(/;/, "", id)
         if (type == "style") gsub(/_/, ".", name)
         print "com.velrerex.imagepuzzle:" type "/" name " = " id
     }' src/main/java/androidx/cardview/R.java > "$t/res/stable-ids.txt"

aapt2 compile --dir src/main/res -o "$t/res/app.zip"
overlays=()
for zip in "$t"/res/*.zip; do [ "$zip" != "$t/res/app.zip" ] && overlays+=(-R "$zip"); done
aapt2 link -o "$t/resources.ap_" -I "$framework" --manifest src/main/AndroidManifest.xml \
    "${overlays[@]}" "$t/res/app.zip" --auto-add-overlay -A src/main/assets \
    --java "$t/generated-sources/r" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    --stable-ids "$t/res/stable-ids.txt"

cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_resource_apk=$t/resources.ap_
android_custom_package=com.velrerex.imagepuzzle
EOF
