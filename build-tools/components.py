#!/usr/bin/env python3
"""List Android components among compiled classes: prints 'kind fqcn' for concrete public top-level classes.
Used by genmanifest.py; run after a compile."""
import os, struct, sys
HERE=os.path.dirname(os.path.abspath(__file__))
ROOTS=[os.path.join(HERE,'../app/target/classes'),os.path.join(HERE,'../android-deps/target/classes')]
BASE={'android/app/Activity':'activity','android/app/Service':'service','android/content/BroadcastReceiver':'receiver',
      'android/content/ContentProvider':'provider','android/app/IntentService':'service','android/app/ListActivity':'activity',
      'android/preference/PreferenceActivity':'activity','android/appwidget/AppWidgetProvider':'receiver',
      'android/service/notification/NotificationListenerService':'service','android/widget/RemoteViewsService':'service',
      'android/app/job/JobService':'service','android/app/NativeActivity':'activity'}
def parse(path):
    d=open(path,'rb').read()
    n=struct.unpack('>H',d[8:10])[0]; i=10; cp=[None]*n; k=1
    while k<n:
        t=d[i]
        if t==1:
            l=struct.unpack('>H',d[i+1:i+3])[0]; cp[k]=d[i+3:i+3+l].decode('utf8','replace'); i+=3+l
        elif t in (7,8,16,19,20): cp[k]=('ref',struct.unpack('>H',d[i+1:i+3])[0]); i+=3
        elif t==15: i+=4
        elif t in (3,4,9,10,11,12,17,18): i+=5
        elif t in (5,6): i+=9; k+=1
        else: raise ValueError(t)
        k+=1
    acc,this,sup=struct.unpack('>HHH',d[i:i+6])
    name=lambda idx: cp[cp[idx][1]] if idx else None
    return acc,name(this),name(sup)
info={}
for r in ROOTS:
    for root,_,fs in os.walk(r):
        for f in fs:
            if f.endswith('.class'):
                try: acc,t,s=parse(os.path.join(root,f)); info.setdefault(t,(acc,s,r))
                except Exception: pass
def kind(c,seen=0):
    while c and seen<50:
        if c in BASE: return BASE[c]
        if c not in info: return None
        c=info[c][1]; seen+=1
    return None
for c,(acc,s,r) in sorted(info.items()):
    if r!=ROOTS[0] or '$' in c or acc&0x0400 or not acc&1: continue
    k=kind(c)
    if k: print(k,c.replace('/','.'))
