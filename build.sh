#!/bin/sh -e
npm install
java -jar /usr/share/java/ivy.jar -ivy ivy.xml -types jar aar bundle -retrieve 'target/[artifact]-[revision].[ext]'
cd target
CAP=../node_modules/@capacitor/android/capacitor/src/main
PACKAGES=com.getcapacitor.android
for AAR in *.aar; do
  rm -rf x && unzip -q $AAR -d x
  mv x/classes.jar ${AAR%.aar}.jar
  [ ! -d x/res ] || aapt2 compile --dir x/res -o ${AAR%.aar}.zip
  PACKAGES=$PACKAGES:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' x/AndroidManifest.xml)
done
aapt2 compile --dir $CAP/res -o capacitor.zip
aapt2 compile --dir ../src/main/res -o app.flata
aapt2 link -o app.apk -I android-all-*.jar --manifest ../src/main/AndroidManifest.xml *.zip -R app.flata --auto-add-overlay -A ../src/main/assets -A $CAP/assets --java . --extra-packages $PACKAGES
rm fr/calritix/app/R.java
mkdir -p com/android/tools
echo android_resource_apk=app.apk > com/android/tools/test_config.properties
javac -d . -cp '*' $(find ../src/*/java $CAP/java . -name '*.java')
java -cp '*:.' org.junit.runner.JUnitCore fr.calritix.app.MainActivityTest
