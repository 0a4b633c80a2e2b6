# Compiles the app's resources with Debian's aapt (v1) together with the AARs' resources:
#  1. copies each AAR's res/ to target/aar-res/<aar>/ with the rewrite that aapt v1 needs;
#  2. one aapt call -> target/res.apk and R.java files (app package + every AAR package) in target/gen;
#  3. swaps resource types 01 (attr) and 02 (anim) in res.apk and R.java (build/swap_anim.py);
#  4. compiles R.java into target/r-classes and copies them into target/classes;
#  5. writes com/android/tools/test_config.properties into target/test-classes for Robolectric.
# Usage: python3 build/res.py [RES_DIR [MANIFEST]]   (defaults: src/main/res, src/main/AndroidManifest.xml)
import glob, os, re, shutil, subprocess, sys, zipfile

sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
import swap_anim

T = os.path.abspath('target')
RES = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else 'src/main/res')
MANIFEST = os.path.abspath(sys.argv[2] if len(sys.argv) > 2 else 'src/main/AndroidManifest.xml')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'

# 1. the AARs' resources, rewritten
shutil.rmtree(T + '/aar-res', ignore_errors=True)
aars = sorted(a for a in glob.glob(T + '/aars/*.aar') if not os.path.basename(a).startswith('androidx.test'))
macros, dirs, packages = {}, [], []
for aar in aars:
    with zipfile.ZipFile(aar) as z:
        names = [n for n in z.namelist() if n.startswith('res/') and not n.endswith('/')]
        if not names:
            continue
        packages.append(re.search(r'package="([^"]+)"', z.read('AndroidManifest.xml').decode()).group(1))
        d = T + '/aar-res/' + os.path.basename(aar)[:-4]
        dirs.append(d + '/res')
        for n in names:
            if re.search(r'-v3\d(-|/)', n):   # API 30+ dirs need framework symbols that API 29 lacks
                continue
            z.extract(n, d)
            for m, v in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', z.read(n).decode('utf-8', 'replace')):
                macros[m] = v

def rewrite(text, values):
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
    for _ in range(5):   # macros may refer to macros
        text = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], text)
    if values:
        text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', text)
        text = text.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
        text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
        text = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', text)
    else:
        text = text.replace('"@id/', '"@+id/')
    return text

for f in glob.glob(T + '/aar-res/*/res/*/*.xml'):
    with open(f, encoding='utf-8') as fh:
        text = fh.read()
    new = rewrite(text, os.path.basename(os.path.dirname(f)).startswith('values'))
    if new != text:
        with open(f, 'w', encoding='utf-8') as fh:
            fh.write(new)

# 2. one aapt call
gen = T + '/gen'
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
cmd = ['aapt', 'package', '-f', '-m', '--non-constant-id', '--auto-add-overlay', '-M', MANIFEST, '-I', FRAMEWORK,
       '-S', RES] + [a for d in dirs for a in ('-S', d)] + \
      ['--extra-packages', ':'.join(packages), '-J', gen, '-F', T + '/res.apk']
r = subprocess.run(cmd, stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
if r.returncode != 0:
    sys.exit('aapt failed (exit %d):\n%s' % (r.returncode, r.stdout))

# 3. anim at type 01, attr at type 02, as the code's literals expect
swap_anim.swap_apk(T + '/res.apk')
rfiles = glob.glob(gen + '/**/R.java', recursive=True)
for f in rfiles:
    swap_anim.swap_java(f)

# 4. R classes
shutil.rmtree(T + '/r-classes', ignore_errors=True)
subprocess.run(['javac', '-J-XX:TieredStopAtLevel=1', '-nowarn', '-proc:none', '-encoding', 'UTF-8', '-d', T + '/r-classes'] + rfiles, check=True)
shutil.copytree(T + '/r-classes', T + '/classes', dirs_exist_ok=True)

# 5. where Robolectric finds the manifest and resources
package = re.search(r'package="([^"]+)"', open(MANIFEST, encoding='utf-8').read()).group(1)
os.makedirs(T + '/test-classes/com/android/tools', exist_ok=True)
with open(T + '/test-classes/com/android/tools/test_config.properties', 'w') as f:
    f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n'
            % (MANIFEST, T + '/res.apk', package))
