# Puts the classes of every AAR in target/aars (copied there by maven-dependency-plugin) where the compilers and
# surefire look: classes.jar and libs/*.jar are saved to target/aar-jars/ and unpacked into target/classes
# (androidx.test AARs, used by tests only, into target/test-classes).
import os, shutil, zipfile

T = 'target'
os.makedirs(T + '/aar-jars', exist_ok=True)
for name in sorted(os.listdir(T + '/aars')):
    if not name.endswith('.aar'):
        continue
    stem = name[:-4]
    out = T + ('/test-classes' if stem.startswith('androidx.test') else '/classes')
    with zipfile.ZipFile(T + '/aars/' + name) as aar:
        for entry in aar.namelist():
            if entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                jar = T + '/aar-jars/' + stem + ('' if entry == 'classes.jar' else '-' + os.path.basename(entry)[:-4]) + '.jar'
                data = aar.read(entry)
                if os.path.exists(jar) and os.path.getsize(jar) == len(data) and os.path.exists(jar + '.done-' + out[7:]):
                    continue  # already unpacked by an earlier build
                with open(jar, 'wb') as f:
                    f.write(data)
                with zipfile.ZipFile(jar) as classes:
                    for c in classes.namelist():
                        if not c.endswith('/') and c != 'META-INF/MANIFEST.MF':
                            classes.extract(c, out)
                open(jar + '.done-' + out[7:], 'w').close()
