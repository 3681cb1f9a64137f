"""Rewrites AAR resources into the forms that Debian's aapt (v1) reads."""
import os, re, shutil, sys

# Resources for API 31+ (e.g. @android:color/system_*) are unknown to that framework-res.
for r, ds, _ in os.walk(sys.argv[1]):
    for d in [d for d in ds if re.search(r'-v3\d', d)]:
        shutil.rmtree(os.path.join(r, d))
        ds.remove(d)

paths = [os.path.join(r, f) for r, _, fs in os.walk(sys.argv[1]) for f in fs if f.endswith('.xml')]
texts = {p: open(p, encoding='utf-8').read() for p in paths}
macros = {}
for text in texts.values():
    macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))

def expand(value):
    while value.startswith('@macro/'):
        value = macros[value[7:]]
    return value

for path, text in texts.items():
    new = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', text)
    new = re.sub(r'\s+android:lStar="[^"]*"', '', new)
    new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
    new = re.sub(r'<attr format="[^"]*" name="android:', '<attr name="android:', new)
    new = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', new)
    if os.sep + 'layout' in path:
        new = new.replace('="@id/', '="@+id/')
    new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', new)
    new = re.sub(r'@macro/[\w.]+', lambda m: expand(m.group(0)), new)
    if new != text:
        open(path, 'w', encoding='utf-8').write(new)
