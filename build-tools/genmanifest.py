#!/usr/bin/env python3
"""Prints src/main/AndroidManifest.xml: manifest-head.xml (permissions, application, library components) and then
the components among the compiled classes, so that only what compiles is declared.
  python3 build-tools/components.py | python3 build-tools/genmanifest.py > src/main/AndroidManifest.xml"""
import os, sys, re
PKG='io.velbetia.gamechanger'
comps=[l.split() for l in sys.stdin if l.strip()]
def short(c): return c[len(PKG):] if c.startswith(PKG+'.') else c
WIDGET_INFO={'LargeFixtureWidget':'large_fixture_widget_info','SmallFixtureWidget':'small_fixture_widget_info',
             'NewsListAppWidget':'news_list_app_widget_info','NewsSingleAppWidget':'news_single_app_widget_info'}
out=[]
acts=[c for k,c in comps if k=='activity']; svcs=[c for k,c in comps if k=='service']
recv=[c for k,c in comps if k=='receiver']; prov=[c for k,c in comps if k=='provider']
for c in acts:
    n=short(c); simple=c.rsplit('.',1)[1]
    if c==PKG+'.versions.shared.activities.SplashActivity':
        out.append('''        <activity android:name="%s" android:exported="true">
            <intent-filter>
                <action android:name="android.intent.action.MAIN" />
                <category android:name="android.intent.category.LAUNCHER" />
            </intent-filter>
            <intent-filter>
                <action android:name="android.intent.action.VIEW" />
                <category android:name="android.intent.category.DEFAULT" />
                <category android:name="android.intent.category.BROWSABLE" />
                <data android:scheme="sportsclub" android:host="registration" />
                <data android:scheme="sportsclub" android:host="ticketing" />
            </intent-filter>
            <intent-filter>
                <action android:name="android.intent.action.VIEW" />
                <category android:name="android.intent.category.DEFAULT" />
                <category android:name="android.intent.category.BROWSABLE" />
                <data android:scheme="https" android:host="www.sportsclub.example" android:pathPrefix="/news/" />
            </intent-filter>
        </activity>''' % n)
    elif c=='com.zalbetia.mxo.internal.designtime.ui.DesignTimeActivity':
        out.append('        <activity android:name="%s" android:theme="@style/ThunderheadThemeDark" android:exported="false" />' % n)
    elif c==PKG+'.versions.gamechanger.activities.FullScreenTableActivity':
        # the full table's columns and its five form results need a landscape phone's width
        out.append('        <activity android:name="%s" android:screenOrientation="landscape" android:exported="false" />' % n)
    else:
        out.append('        <activity android:name="%s" android:exported="false" />' % n)
for c in svcs:
    n=short(c)
    if 'RemoteViewService' in c or c.endswith('RemoteViewsService'):
        out.append('        <service android:name="%s" android:permission="android.permission.BIND_REMOTEVIEWS" android:exported="false" />' % n)
    elif c.endswith('MyFirebaseMessagingService'):
        out.append('''        <service android:name="%s" android:exported="false">
            <intent-filter>
                <action android:name="com.google.firebase.MESSAGING_EVENT" />
            </intent-filter>
        </service>''' % n)
    elif c.endswith('StreamAudioService') or c.endswith('.helpers.MediaPlayerService'):
        out.append('        <service android:name="%s" android:foregroundServiceType="mediaPlayback" android:exported="false" />' % n)
    else:
        out.append('        <service android:name="%s" android:exported="false" />' % n)
for c in recv:
    n=short(c); simple=c.rsplit('.',1)[1]
    if simple in WIDGET_INFO:
        out.append('''        <receiver android:name="%s" android:exported="false">
            <intent-filter>
                <action android:name="android.appwidget.action.APPWIDGET_UPDATE" />
            </intent-filter>
            <meta-data android:name="android.appwidget.provider" android:resource="@xml/%s" />
        </receiver>''' % (n, WIDGET_INFO[simple]))
    else:
        out.append('        <receiver android:name="%s" android:exported="false" />' % n)
for c in prov:
    n=short(c); simple=c.rsplit('.',1)[1]
    out.append('        <provider android:name="%s" android:authorities="%s.%s" android:exported="false" />' % (n, PKG, simple.lower()))
sys.stdout.write(open(os.path.join(os.path.dirname(os.path.abspath(__file__)),'manifest-head.xml')).read())
print('\n'.join(out))
print('    </application>\n</manifest>')
