#!/usr/bin/env python3
"""Make an AAR's res/ (built for aapt2, compileSdk 30+) acceptable to Debian's aapt 1 against API 29 framework-res.
Usage: filter-res.py <res-dir> <fw29-public.txt>. Edits files in place; prints one line per change kind."""
import os, re, sys, collections
res, pubf = sys.argv[1], sys.argv[2]
PUB = set(l.strip() for l in open(pubf))            # e.g. attr/alpha, style/Theme, color/white
ATTRS = {p[5:] for p in PUB if p.startswith('attr/')}
stats = collections.Counter()

def known_android_ref(kind, name):
    return f'{kind}/{name}' in PUB

ATTR_RE = r'\s*<attr\s+name="([^"]+)"(?:[^>]*/>|[^>]*>.*?</attr>)'
# 0. resource dirs for API 30+ (e.g. color-v31 uses @android:color/system_*): drop; runtime falls back to the unversioned resource
import shutil
for d in sorted(os.listdir(res)):
    m = re.search(r'-v(\d+)(?:-|$)', d)
    if m and int(m.group(1)) > 29:
        shutil.rmtree(os.path.join(res, d)); stats['dir with -v30+ qualifier dropped'] += 1
files = []
for dp, dn, fn in os.walk(res):
    for f in fn:
        if f.endswith('.xml'): files.append(os.path.join(dp, f))
texts = {f: open(f, encoding='utf-8').read() for f in files}
orig = dict(texts)

# 1. macros: collect <macro name="N">V</macro>, drop them, inline @macro/N references
macros = {}
for f, t in texts.items():
    if '/values' in f:
        for m in re.finditer(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', t, re.S):
            macros[m.group(1)] = m.group(2).strip()
def resolve_macro(v, depth=0):
    m = re.fullmatch(r'@macro/(.+)', v)
    if m and depth < 10 and m.group(1) in macros: return resolve_macro(macros[m.group(1)], depth + 1)
    return v
for f, t in list(texts.items()):
    n = t
    if macros:
        n = re.sub(r'\s*<macro\s+name="[^"]+"\s*>.*?</macro>', '', n, flags=re.S)
        n = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: resolve_macro('@macro/' + m.group(1)), n)
    if n != t: stats['macro inlined'] += 1; texts[f] = n

for f, t in list(texts.items()):
    n = t
    isval = os.path.basename(os.path.dirname(f)).startswith('values')
    if isval:
        # 2. <id name="X"/> (aapt2 shorthand) -> <item type="id" name="X"/>
        n2 = re.sub(r'<id\s+name="([^"]+)"\s*(/>|>\s*</id>)', r'<item type="id" name="\1"/>', n)
        if n2 != n: stats['<id> -> <item type=id>'] += 1; n = n2
        # 3. aapt2-only blocks
        n2 = re.sub(r'\s*<overlayable\b.*?</overlayable>', '', n, flags=re.S)
        n2 = re.sub(r'\s*<staging-public-group\b.*?</staging-public-group>', '', n2, flags=re.S)
        if n2 != n: stats['aapt2-only block dropped'] += 1; n = n2
        # 4. duplicate <attr> inside one declare-styleable
        def dedupe(m):
            seen = set(); out = []
            for a in re.finditer(ATTR_RE, m.group(2), re.S):
                if a.group(1) in seen: stats['duplicate styleable attr dropped'] += 1; continue
                seen.add(a.group(1)); out.append(a.group(0))
            rest = re.sub(ATTR_RE, '', m.group(2), flags=re.S)
            return m.group(1) + ''.join(out) + rest + m.group(3)
        n = re.sub(r'(<declare-styleable\b[^>]*>)(.*?)(</declare-styleable>)', dedupe, n, flags=re.S)
        # 4a. format="..." on an android: attr is a redefinition for aapt1
        n2 = re.sub(r'<attr\s+format="[^"]*"\s+name="(android:[^"]+)"', r'<attr name="\1"', n)
        n2 = re.sub(r'<attr\s+name="(android:[^"]+)"\s+format="[^"]*"', r'<attr name="\1"', n2)
        if n2 != n: stats['format dropped from android: attr'] += 1; n = n2
        # 4a'. dimen with a percentage (aapt1: 'Fraction types not allowed')
        n2 = re.sub(r'<dimen\s+name="([^"]+)">\s*([0-9.]+%p?)\s*</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', n)
        if n2 != n: stats['percent dimen -> item format=fraction'] += 1; n = n2
        # 4a''. top-level <attr name="X"/> with no format outside any declare-styleable (e.g. constraintlayout 2.0.1 KeyFrame bug)
        def strip_toplevel(m):
            return m.group(0)
        parts = re.split(r'(<declare-styleable\b[^>]*[^/]>.*?</declare-styleable>)', n, flags=re.S)
        with_fmt = set(re.findall(r'<attr\s+(?:format="[^"]*"\s+name="([^"]+)"|name="([^"]+)"\s+format=)', n))
        with_fmt = {a or b for a, b in with_fmt}
        for i in range(0, len(parts), 2):
            p2 = re.sub(r'\s*<attr\s+name="([^"]+)"\s*/>', lambda m: '' if m.group(1) in with_fmt else m.group(0), parts[i])
            if p2 != parts[i]: stats['format-less top-level attr dropped'] += 1; parts[i] = p2
        n = ''.join(parts)
        # 4b. an attr defined twice with a format (aapt1: 'already defined with incompatible format'): keep the first, later ones become plain references
        seen_fmt = set()
        def refonly(m):
            name = m.group(1)
            if name.startswith('android:'): return m.group(0)
            defines = ('format=' in m.group(0).split('>')[0]) or ('<enum' in m.group(0)) or ('<flag' in m.group(0))
            if not defines: return m.group(0)
            if name in seen_fmt:
                stats['repeated attr definition made a reference'] += 1
                return re.match(r'\s*', m.group(0)).group(0) + f'<attr name="{name}"/>'
            seen_fmt.add(name); return m.group(0)
        n = re.sub(ATTR_RE, refonly, n, flags=re.S)
        # 5. android: attrs newer than API 29: styleable entries and style items
        # in a declare-styleable, android:X (API 30+) becomes a local attr android_X: the generated R keeps the field
        # Styleable_android_X that the library's classes read (else NoSuchFieldError, e.g. ColorStateListItem_android_lStar)
        added = set()
        def drop_attr(m):
            if m.group(1) in ATTRS: return m.group(0)
            stats[f'android:{m.group(1)} (styleable) -> local attr android_{m.group(1)}'] += 1
            added.add(m.group(1))
            return re.match(r'\s*', m.group(0)).group(0) + f'<attr name="android_{m.group(1)}"/>'
        n = re.sub(r'\s*<attr\s+name="android:([A-Za-z0-9_]+)"[^>]*/>', drop_attr, n)
        if added:
            n = n.replace('</resources>', ''.join(f'    <attr name="android_{a}" format="float|integer|reference|color|dimension|boolean|string|enum|flags|fraction"/>\n' if False else f'    <attr name="android_{a}"/>\n' for a in sorted(added)) + '</resources>', 1)
        def drop_item(m):
            if m.group(1) in ATTRS: return m.group(0)
            stats[f'android:{m.group(1)} (style item) dropped'] += 1; return ''
        n = re.sub(r'\s*<item\s+name="android:([A-Za-z0-9_]+)"[^>]*>.*?</item>', drop_item, n, flags=re.S)
    else:
        # 5b. aapt1 wants @+id/ for ids first used before their definition (aapt2 does not)
        n2 = re.sub(r'="@id/', '="@+id/', n)
        if n2 != n: stats['@id/ -> @+id/'] += 1; n = n2
        # 6. android:X="..." XML attributes newer than API 29 (e.g. android:lStar in color state lists)
        def drop_xattr(m):
            if m.group(1) in ATTRS: return m.group(0)
            stats[f'android:{m.group(1)}= (xml attribute) dropped'] += 1; return ''
        n = re.sub(r'\s+android:([A-Za-z0-9_]+)="[^"]*"', drop_xattr, n)
    # 7. items whose value references an unknown @android:type/name or ?android:attr/name
    def drop_ref_item(m):
        body = m.group(0)
        for r in re.finditer(r'[@?]android:(?:([a-z]+)/)?([A-Za-z0-9_.]+)', body):
            kind = r.group(1) or 'attr'
            if body[r.start()] == '?' and kind != 'attr': kind = 'attr'
            if not known_android_ref(kind, r.group(2)):
                stats[f'item referencing android:{kind}/{r.group(2)} dropped'] += 1; return ''
        return body
    if isval:
        n = re.sub(r'\s*<item\s+name="[^"]+"[^>]*>[^<]*</item>', drop_ref_item, n)
    texts[f] = n
    if n != orig[f]: open(f, 'w', encoding='utf-8').write(n)
for k, v in sorted(stats.items()): print(f'filter-res {os.path.basename(os.path.dirname(res))}: {k} x{v}')
