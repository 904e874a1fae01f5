#!/usr/bin/env python3
"""protect.py PROTECTED_LIST - like prune.py, starting from an empty exclusion list, but files named in
PROTECTED_LIST are never excluded: when one fails, its errors are printed and it stops."""
import re, subprocess, sys
prot = set(l.strip() for l in open(sys.argv[1]) if l.strip())
lst = 'build/excluded-sources.txt'
import os
if not os.environ.get('KEEP'): open(lst, 'w').write('')
pat = re.compile(r'^\[ERROR\] (?:/\S*?/filtered-src/)(\S+?\.(?:kt|java))[:\[ ]')
for it in range(60):
    out = subprocess.run(['mvn', '-B', '-o', 'compile'], capture_output=True, text=True).stdout
    if 'BUILD SUCCESS' in out:
        print('green after', it, 'rounds: all protected files compile'); break
    bad = set(); lines = []
    for line in out.splitlines():
        m = pat.match(line)
        if m:
            bad.add(m.group(1)); lines.append(line)
    hit = [b for b in bad if b in prot]
    if hit:
        seen = set()
        for l in lines:
            l2 = re.sub(r'^.*filtered-src/', '', l)
            if any(l2.startswith(h) for h in hit) and l2 not in seen and 'Cannot infer' not in l2 and 'Not enough information' not in l2:
                seen.add(l2); print(l2)
        print('\n'.join(sorted(set(x for x in out.splitlines() if 'symbol:' in x))[:30]))
        sys.exit(0)
    cur = set(l.strip() for l in open(lst) if l.strip())
    open(lst, 'w').write('\n'.join(sorted(cur | {b.replace('$', '?') for b in bad})) + '\n')
