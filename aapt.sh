# Unpacks the AARs that Maven copied to target/aar, puts their classes in target/classes
# and makes R and the resource table with Debian's aapt.
set -e
cd target
res="-S ../src/main/res" pkgs=""
for aar in aar/*.aar; do
  dir=aar-x/$(basename "$aar" .aar)
  mkdir -p "$dir" classes gen && unzip -qo "$aar" -d "$dir"
  [ ! -f "$dir/classes.jar" ] || unzip -qo "$dir/classes.jar" -d classes
  if [ -n "$(ls "$dir/res" 2>/dev/null)" ]; then
    res="$res -S $dir/res"
    pkgs="$pkgs:$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)"
  fi
done
aapt package -f -m --auto-add-overlay --non-constant-id $res --extra-packages "${pkgs#:}" \
  -M ../src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk -J gen -F resources.ap_
