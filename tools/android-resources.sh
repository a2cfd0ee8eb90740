#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): unzips the AARs that maven-dependency-plugin copied to
# <target>/aars, puts their classes on the class path (<target>/classes), patches their resources for
# Debian's aapt (aapt1), and runs aapt: R classes for the app and every library, and <target>/resources.ap_.
# Then it writes com/android/tools/test_config.properties, by which Robolectric finds the resources.
set -euo pipefail
target="$1"
root="$(cd "$(dirname "$0")/.." && pwd)"
aars="$target/aars"
unzipped="$target/aars-unzipped"
gen="$target/generated-sources/r"
framework=/usr/share/android-framework-res/framework-res.apk

rm -rf "$unzipped" "$gen"
mkdir -p "$unzipped" "$gen" "$target/classes" "$target/test-classes/com/android/tools"

res_args=()
packages=()
for aar in "$aars"/*.aar; do
    name="$(basename "$aar" .aar)"
    dir="$unzipped/$name"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes"
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        # aapt1 fixes: no format on android: attrs in styleables, <id> as <item type="id">, @+id in layouts
        find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
            -e 's#<attr (format="[^"]*" )(name="android:[^"]*")#<attr \2#g' \
            -e 's#<attr (name="android:[^"]*") format="[^"]*"#<attr \1#g' \
            -e 's#<id name="([^"]*)"( )?/>#<item type="id" name="\1"/>#g' {} +
        find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
        res_args+=(-S "$dir/res")
    fi
    pkg="$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)"
    [ -n "$pkg" ] && packages+=("$pkg")
done

# the first commit holds these two library R classes itself
extra="$(printf '%s\n' "${packages[@]}" | sort -u \
    | grep -v -x -e com.telrivex.artproject -e androidx.navigation.common -e androidx.savedstate.ktx | paste -sd: -)"

aapt package -f -m --auto-add-overlay \
    -M "$root/src/main/AndroidManifest.xml" \
    -S "$root/src/main/res" "${res_args[@]}" \
    -I "$framework" \
    -J "$gen" --extra-packages "$extra" \
    -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=com.telrivex.artproject
PROPS
