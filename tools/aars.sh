#!/usr/bin/env bash
# Build step called from pom.xml: unpacks the AARs that Maven copied, puts their classes where
# javac and the tests see them, and makes R with Debian's aapt from the app's and the AARs' res.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
case "$1" in
unpack)
    mkdir -p $t/aar $t/classes $t/mosby
    for aar in $t/aars/*.aar; do
        name=$(basename "$aar" .aar)
        dir=$t/aar/$name
        [ -f "$dir/.done" ] && continue
        rm -rf "$dir"; mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        if [ -d "$dir/res" ]; then
            # Debian's aapt is aapt1: three forms in these AARs need rewriting on the copies.
            find "$dir/res" -path '*/values*/*.xml' -exec perl -pi -e \
                's/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g; s/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
            find "$dir/res" -path '*/layout*/*.xml' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
        fi
        if [[ $name == mvp-* || $name == presentermanager-* || $name == utils-fragment-* || $name == viewstate-* ]]; then
            [ -f "$dir/classes.jar" ] && cp "$dir/classes.jar" "$t/mosby/$name.jar"
        else
            [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d $t/classes -x 'META-INF/*'
            for lib in "$dir"/libs/*.jar; do [ -f "$lib" ] && unzip -q -o "$lib" -d $t/classes -x 'META-INF/*'; done
        fi
        touch "$dir/.done"
    done
    rm -f $t/mosby/mosby-androidx.jar
    ;;
aapt)
    unzip -q -o $t/mosby/mosby-androidx.jar -d $t/classes -x 'META-INF/*'
    args=(-S src/main/res)
    pkgs=()
    for dir in $t/aar/*; do
        [ -d "$dir/res" ] || continue
        args+=(-S "$dir/res")
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    done
    mkdir -p $t/generated-sources/r
    extra=$(IFS=:; echo "${pkgs[*]}")
    aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
        -I /usr/share/android-framework-res/framework-res.apk "${args[@]}" -A src/main/assets \
        --extra-packages "$extra" -J $t/generated-sources/r -F $t/resources.ap_
    ;;
esac
