#!/usr/bin/env bash
# The Android part of the build, run by Maven before compiling: unpacks the AARs that Maven copied
# to target/aars (their classes into target/classes, their resources for aapt), links all
# resources with Debian's aapt into target/altanor.ap_, writes R for the app and for each library
# package, and tells Robolectric where the resources are.
set -euo pipefail
cd "$(dirname "$0")"
T=$PWD/target
GEN=$T/generated-sources/r
rm -rf "$T/aar" "$GEN"
mkdir -p "$T/aar" "$T/classes" "$GEN" "$T/test-classes/com/android/tools"

res=()
pkgs=()
for aar in "$T"/aars/*.aar; do
    dir=$T/aar/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    unzip -qo "$dir/classes.jar" -d "$T/classes"
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
    if [ -d "$dir/res" ]; then
        # aapt 1 reads neither <id> tags, formats on android: attributes nor forward @id/ uses.
        find "$dir/res" -name '*.xml' -path '*values*' -exec perl -pi -e \
            's/<id name=/<item type="id" name=/g; s/(<attr\b[^>]*name="android:[^"]*"[^>]*?)\s+format="[^"]*"/$1/g; s/<attr\s+format="[^"]*"(\s+name="android:)/<attr$1/g' {} +
        find "$dir/res" -name '*.xml' -path '*layout*' -exec sed -i 's#"@id/#"@+id/#g' {} +
        res+=(-S "$dir/res")
    fi
done

aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
    -J "$GEN" -F "$T/altanor.ap_"

# Library code reads its own package's R: each one's nested classes extend the app's R.
sed -i 's/public static final class/public static class/' "$GEN/com/altanor/R.java"
types=$(sed -n 's/.*public static class \([a-z]*\) {.*/\1/p' "$GEN/com/altanor/R.java")
for pkg in $(printf '%s\n' "${pkgs[@]}" | sort -u); do
    mkdir -p "$GEN/${pkg//.//}"
    {
        echo "package $pkg;"
        echo "public final class R {"
        for t in $types; do echo "    public static final class $t extends com.altanor.R.$t {}"; done
        echo "}"
    } > "$GEN/${pkg//.//}/R.java"
done

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$T/altanor.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.altanor
EOF
