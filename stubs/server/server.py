#!/usr/bin/env python3
"""Stand-in for the product's backend, written for tests (not the real service).

Usage: python3 server.py PORT [DATA_FILE]
Listens on 127.0.0.1:PORT (0 = any free port; the chosen port is printed on stderr), loads the
seed data (default: data.json next to this file) and keeps all state in memory. Every API reply
is HTTP 200 with the status envelope; stream URLs point back at this server (base URL taken from
the request's Host header) and serve silent AAC audio in MPEG-TS segments made here in code.
The reply keys are the app's parser names; the ones the app does not fix are listed in CONTRACT.md.
"""
import base64
import hashlib
import html
import json
import math
import re
import secrets
import signal
import struct
import sys
import threading
import time
import zlib
from datetime import date, datetime, timedelta, timezone
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from pathlib import Path
from urllib.parse import parse_qs, quote, urlsplit

LOCK = threading.RLock()
ROUTES = {}
D = {}  # seed data
S = {}  # state

class ApiError(Exception):
    def __init__(self, code, detail=None):
        super().__init__(code)
        self.code, self.detail = code, detail or code

def api(name, area="api", auth=True):
    def register(fn):
        ROUTES[(area, name)] = (fn, auth)
        return fn
    return register

def now():
    return time.time()

def new_id(prefix):
    S["seq"] += 1
    return "%s%d" % (prefix, S["seq"])

def strip_nulls(o):
    if isinstance(o, dict):
        return {k: strip_nulls(v) for k, v in o.items() if v is not None}
    if isinstance(o, list):
        return [strip_nulls(v) for v in o if v is not None]
    return o

# ---------------------------------------------------------------- time (server zone)

def load_zone(name):
    try:
        from zoneinfo import ZoneInfo
        return ZoneInfo(name), name
    except Exception:
        return timezone.utc, "UTC"

def fmt(epoch):
    return datetime.fromtimestamp(epoch, ZONE).strftime("%Y-%m-%d %H:%M:%S")

def parse_local(text):
    for pattern in ("%Y-%m-%d %H:%M:%S", "%Y-%m-%d %H:%M", "%Y-%m-%d"):
        try:
            return datetime.strptime(text.strip(), pattern).replace(tzinfo=ZONE).timestamp()
        except ValueError:
            pass
    raise ApiError("bad request", "bad time " + text)

def local_day(epoch):
    return datetime.fromtimestamp(epoch, ZONE).date()

def day_start(day):
    return datetime(day.year, day.month, day.day, tzinfo=ZONE).timestamp()

# ---------------------------------------------------------------- data and state

def load(path):
    global ZONE, ZONE_NAME, SEG
    D.update(json.loads(Path(path).read_text(encoding="utf-8")))
    ZONE, ZONE_NAME = load_zone(D["server"].get("zone", "UTC"))
    SEG = int(D["server"].get("segment_seconds", 4))
    D["ch"] = {c["id"]: c for c in D["channels"]}
    D["entry"] = {e["id"]: e for e in D["vod"]["entries"]}
    D["item"] = {i["id"]: i for i in D["shop"]}
    users = {}
    for seed in D["users"]:
        u = dict({"channels": "all", "pin": None, "pvr_quota_s": 0, "favourite_channels": [],
                  "max_quality": max(q["id"] for q in D["qualities"])}, **seed)
        u.update(services=set(u.get("services", [])), vod_packages=set(u.get("vod_packages", [])),
                 favourite_channels=list(u["favourite_channels"]), vod_favourites=[],
                 order={}, pin_failures=[], positions={}, order_id=None,
                 collector_id=hashlib.sha1(u["username"].encode()).hexdigest()[:12],
                 collector_secret=secrets.token_hex(8))
        users[u["username"]] = u
    S.update(users=users, pairings={}, sessions={}, media={}, records={}, rules={}, orders={},
             vouchers_used={}, web_tokens={}, oauth_links={}, problem_reports=[], collector=[], epg={}, seq=100, requests=0,
             secret=secrets.token_hex(8))

def setting(name, default):
    return D["server"].get(name, default)

def entitled(user, ch):
    allowed = user["channels"] == "all" or ch["id"] in user["channels"]
    return allowed and (ch["type"] != "radio" or "radio" in user["services"])

def pin_locked(sess, ch):
    return bool(ch.get("parental")) and not sess.get("unlocked")

def find_session(candidates):
    for sid in candidates:
        sess = S["sessions"].get(sid or "")
        if sess and now() - sess["last"] > setting("session_idle_minutes", 240) * 60:
            del S["sessions"][sid]
        elif sess and sess["deviceId"] in S["pairings"]:
            sess["last"] = now()
            return sess
    return None

# ---------------------------------------------------------------- EPG made from the schedule

def day_events(ch_id, day):
    key = (ch_id, day)
    if key not in S["epg"]:
        plan = D["schedule"].get(ch_id) or [{"title": "Programme", "minutes": 60}]
        t, end, i, events = day_start(day), day_start(day + timedelta(days=1)), 0, []
        while t < end:
            p = plan[i % len(plan)]
            stop = min(t + p["minutes"] * 60, end)
            events.append({
                "id": "%s:%d" % (ch_id, t // 60), "ch": ch_id, "start": t, "end": stop,
                "title": p["title"], "description": p.get("description", p["title"] + "."),
                "series": p["title"] if p.get("series") else None, "genres": p.get("genres", []),
                "year": p.get("year"), "score": p.get("score"),
                "season": day.year if p.get("series") else None,
                "episode": day.timetuple().tm_yday if p.get("series") else None})
            t, i = stop, i + 1
        S["epg"][key] = events
    return S["epg"][key]

def horizon_days():
    today = local_day(now())
    return [today + timedelta(days=d)
            for d in range(-setting("epg_days_back", 7), setting("epg_days_ahead", 2) + 1)]

def events_between(ch_id, t0, t1):
    days = set(horizon_days())
    out, day = [], local_day(t0)
    while day <= local_day(t1):
        if day in days:
            out += [e for e in day_events(ch_id, day) if e["end"] > t0 and e["start"] < t1]
        day += timedelta(days=1)
    return out

def all_events(ch_id):
    return [e for day in horizon_days() for e in day_events(ch_id, day)]

def find_event(event_id):
    ch_id, _, minutes = (event_id or "").partition(":")
    if ch_id not in D["ch"] or not minutes.isdigit():
        raise ApiError("bad event")
    start = int(minutes) * 60
    if local_day(start) in horizon_days():
        for e in day_events(ch_id, local_day(start)):
            if e["start"] == start:
                return e
    raise ApiError("bad event")

def user_record(user, event_id):
    for r in S["records"].values():
        if r["user"] == user["username"] and r["event"]["id"] == event_id:
            return r
    return None

def availability(req, e):
    """(availability, availableTo epoch or None, record or None) of an event for this user."""
    ch, user, t = D["ch"][e["ch"]], req.user, now()
    rec = user_record(user, e["id"])
    if rec:
        return "pvr", rec["expires"], rec
    if not entitled(user, ch):
        return "none", None, None
    window = ch.get("timeshift_s", 0) if "timeshift" in user["services"] else 0
    if e["start"] <= t < e["start"] + window:
        return "timeshift", e["start"] + window, None
    if e["start"] > t and "pvr" in user["services"] and ch["type"] == "tv":
        return "pvrAllowed", None, None
    return "none", None, None

def program(req, e):
    avail, until, rec = availability(req, e)
    return {
        "eventId": e["id"], "channel": e["ch"], "title": e["title"], "description": e["description"],
        "startTime": fmt(e["start"]), "endTime": fmt(e["end"]),
        "duration": int((e["end"] - e["start"]) // 60), "availability": avail,
        "availableTo": fmt(until) if until else None, "recordId": rec["id"] if rec else None,
        "seriesTitle": e["series"], "season": e["season"], "episode": e["episode"],
        "year": e["year"], "score": e["score"],
        "scorePercent": int(e["score"] * 20) if e["score"] else None,
        "rule": "series" if e["series"] and "pvr" in req.user["services"] else None,
        "ipGenres": [{"id": g[0], "name": g[1]} for g in e["genres"]]}

# ---------------------------------------------------------------- channels and stream URLs

def media_url(req, spec, quality=None):
    raw = json.dumps(spec, sort_keys=True) + S["secret"] + req.user["username"]
    token = hashlib.sha1(raw.encode()).hexdigest()[:20]
    S["media"][token] = spec
    return "%smedia/%s/index.m3u8?q=%d" % (req.base, token, quality or effective_quality(req, None))

def effective_quality(req, asked):
    """The asked quality id (else the session's, else the best) capped by the user's maximum."""
    allowed = [q["id"] for q in D["qualities"] if q["id"] <= req.user["max_quality"]]
    allowed = allowed or [D["qualities"][0]["id"]]
    try:
        asked = int(asked)
    except (TypeError, ValueError):
        asked = req.sess.get("quality") or max(allowed)
    return max([q for q in allowed if q <= asked] or [min(allowed)])

def ordered_channels(user):
    def key(ch):
        order = user["order"].get(ch["type"], [])
        rank = order.index(ch["id"]) if ch["id"] in order else len(order) + D["channels"].index(ch)
        return (ch["type"] != "tv", rank)
    return sorted(D["channels"], key=key)

def channel_json(req, ch, position):
    user = req.user
    ok = entitled(user, ch)
    locked = "noAccess" if not ok else "pin" if pin_locked(req.sess, ch) else "none"
    window = ch.get("timeshift_s", 0) if "timeshift" in user["services"] else 0
    return {
        "id": ch["id"], "name": ch["name"], "type": ch["type"], "streamType": "hls",
        "url": media_url(req, {"kind": "live", "ch": ch["id"]}) if ok else None,
        "locked": locked, "parentLocked": bool(ch.get("parental")),
        "timeshiftBeforeEvent": ch.get("before_s", 0), "timeshiftAfterEvent": ch.get("after_s", 0),
        "timeshiftDuration": window, "drm": 0, "audio": ch.get("audio"),
        "availability": ch.get("availability"), "group": ch.get("group"), "channelPosition": position}

def playlist(req):
    if not any(entitled(req.user, ch) for ch in D["channels"]):
        raise ApiError("not allowed", "no channel in the subscription")
    out, counters = [], {}
    for ch in ordered_channels(req.user):
        if req.p.get("type") in ("tv", "radio") and ch["type"] != req.p["type"]:
            continue
        counters[ch["type"]] = counters.get(ch["type"], 0) + 1
        out.append(channel_json(req, ch, counters[ch["type"]]))
    return {"channels": out}

def time_shift_reply(req, e, start, end, kind):
    url = media_url(req, {"kind": kind, "start": start, "end": end}, req.quality())
    return {"url": url, "timedataUrl": url.split("?")[0].replace("index.m3u8", "timedata.json"),
            "startTime": fmt(start), "endTime": fmt(end), "drm": 0, "event": program(req, e)}

# ---------------------------------------------------------------- login, session, time, user

@api("create-pairing", auth=False)
def create_pairing(req):
    if "accessService" in req.p:  # OAuth variant: the identity must be linked (link-account)
        linked = S["oauth_links"].get((req.p["accessService"], req.p.get("accessToken", "")))
        if not linked:
            raise ApiError("not linked", "no account is linked to this identity")
        user = S["users"][linked]
    else:
        user = S["users"].get(req.p.get("username", "").strip().lower())
        if not user or user["password"] != req.p.get("password"):
            raise ApiError("bad login", "wrong username or password")
    if user["status"] != "active":
        raise ApiError(user["status"])
    serial = req.p.get("serial", "")
    mine = {k: v for k, v in S["pairings"].items() if v["user"] == user["username"]}
    for device_id, pairing in mine.items():
        if serial and pairing["serial"] == serial:
            drop_pairing(device_id)
    others = [v for v in mine.values() if not serial or v["serial"] != serial]
    if req.p.get("checkLimit") == "1" and len(others) >= setting("device_limit", 3):
        raise ApiError("device limit reached")
    device_id, password = "dev" + secrets.token_hex(6), secrets.token_hex(10)
    S["pairings"][device_id] = {"user": user["username"], "password": password, "serial": serial,
                                "type": req.p.get("type"), "product": req.p.get("product"),
                                "created": now()}
    return {"deviceId": device_id, "password": password, "username": user["username"]}

def drop_pairing(device_id):
    S["pairings"].pop(device_id, None)
    for sid in [k for k, v in S["sessions"].items() if v["deviceId"] == device_id]:
        del S["sessions"][sid]

@api("delete-pairing", auth=False)
def delete_pairing(req):
    pairing = S["pairings"].get(req.p.get("deviceId", ""))
    if not pairing or pairing["password"] != req.p.get("password"):
        raise ApiError("bad login", "no such pairing")
    drop_pairing(req.p["deviceId"])
    return {}

@api("device-login", auth=False)
def device_login(req):
    pairing = S["pairings"].get(req.p.get("deviceId", ""))
    if not pairing or pairing["password"] != req.p.get("password"):
        raise ApiError("bad login", "unknown device or password")
    user = S["users"][pairing["user"]]
    if user["status"] != "active":
        raise ApiError(user["status"])
    sid = secrets.token_hex(16)
    S["sessions"][sid] = {"sid": sid, "deviceId": req.p["deviceId"], "user": user["username"],
                          "lang": req.p.get("lang"), "version": req.p.get("version"),
                          "last": now(), "unlocked": False, "quality": None}
    req.sess = S["sessions"][sid]
    return {"PHPSESSID": sid}

@api("link-account")
def link_account(req):
    token = req.p.get("accessToken", "")
    if not token:
        raise ApiError("invalid token")
    S["oauth_links"][(req.p.get("accessService", ""), token)] = req.user["username"]
    return {}

@api("keepalive")
def keepalive(req):
    return {}

@api("time", auth=False)
def server_time(req):
    return {"time": fmt(now()), "zone": ZONE_NAME}

@api("get-user-info")
def user_info(req):
    u, base = req.user, req.base
    services = u["services"]
    partner = dict(D["partner"], website=D["partner"].get("website") or base, logo=base + "web/partner-logo.png")
    return {
        "partner": partner,
        "services": {
            "timeshift": {"enabled": int("timeshift" in services)},
            "pvr": {"enabled": int("pvr" in services)}, "vod": {"enabled": int("vod" in services)},
            "records": {"isEnabled": "pvr" in services}, "radio": {"isEnabled": "radio" in services},
            "collector": {"enabled": 1, "httpEndpoint": base + "collector",
                          "httpsEndpoint": base + "collector", "app": "stub",
                          "clientId": u["collector_id"], "secret": u["collector_secret"]}}}

@api("drm-registration")
def drm_registration(req):
    if req.p.get("type", "widevine") != "widevine":
        raise ApiError("bad type")
    return {"info": {"licenseUrl": req.base + "drm/license?s={streamURL|base64}"}}

@api("register-for-drm")
def register_for_drm(req):
    """Registers the session's device: its client key and secret are made once and kept with its pairing."""
    if req.p.get("type", "widevine") != "widevine":
        raise ApiError("bad type")
    drm = S["pairings"][req.sess["deviceId"]].setdefault("drm", {"clientKey": secrets.token_hex(16),
                                                                  "drmSecret": secrets.token_hex(16)})
    return {"drmSystem": "widevine", "clientKeyHash": hashlib.sha1(drm["clientKey"].encode()).hexdigest(), **drm}

@api("unregister-from-drm")
def unregister_from_drm(req):
    """Drops the registration that register-for-drm keeps with the session's pairing; none to drop is fine too."""
    S["pairings"][req.sess["deviceId"]].pop("drm", None)
    return {}

@api("get-stream-qualities")
def stream_qualities(req):
    return {"qualities": [{"id": str(q["id"]), "name": q["name"],
                           "isAllowed": q["id"] <= req.user["max_quality"]} for q in D["qualities"]]}

# ---------------------------------------------------------------- playlist, sort, PIN

@api("playlist")
def get_playlist(req):
    if "quality" in req.p:
        req.sess["quality"] = effective_quality(req, req.p["quality"])
    return playlist(req)

@api("set-channel-sort")
def set_channel_sort(req):
    kind = req.p.get("type")
    if kind not in ("tv", "radio"):
        raise ApiError("bad type")
    try:
        order = json.loads(req.p.get("order", "{}"))
        ids = sorted((k for k in order if D["ch"].get(k, {}).get("type") == kind),
                     key=lambda k: int(order[k]))
    except (ValueError, TypeError, AttributeError):
        raise ApiError("bad request", "order must be a JSON object of id -> position")
    req.user["order"][kind] = ids
    return {}

@api("pin-lock")
def pin_lock(req):
    req.sess["unlocked"] = False
    return playlist(req)

@api("pin-unlock")
def pin_unlock(req):
    user, t = req.user, now()
    if not user["pin"]:
        raise ApiError("no pin")
    window = setting("pin_lock_minutes", 5) * 60
    user["pin_failures"] = [f for f in user["pin_failures"] if t - f < window]
    if len(user["pin_failures"]) >= setting("pin_attempts", 3):
        raise ApiError("over limit", "too many wrong PINs, wait a few minutes")
    if req.p.get("pin") != user["pin"]:
        user["pin_failures"].append(t)
        raise ApiError("bad pin")
    user["pin_failures"] = []
    req.sess["unlocked"] = True
    return playlist(req)

@api("is-pin-locked")
def is_pin_locked(req):
    return {"locked": not req.sess.get("unlocked")}

# ---------------------------------------------------------------- EPG

@api("epg")
def epg(req):
    t0 = parse_local(req.p.get("time") or fmt(now()))
    t1 = t0 + max(1, int(req.p.get("duration") or 60)) * 60
    wanted = [c for c in req.p.get("channels", "").split(",") if c]
    out = {}
    for ch in ordered_channels(req.user):
        if not wanted or ch["id"] in wanted:
            out[ch["id"]] = [program(req, e) for e in events_between(ch["id"], t0, t1)]
    return {"channels": out}

@api("epg-playing")
def epg_playing(req):
    t = now()
    out = {}
    for ch in ordered_channels(req.user):
        for e in events_between(ch["id"], t, t + 1):
            out[ch["id"]] = program(req, e)
    return {"channels": out}

@api("epg-event")
def epg_event(req):
    return {"event": program(req, find_event(req.p.get("eventId")))}

@api("epg-search")
def epg_search(req):
    query = req.p.get("query", "").strip().lower()
    if len(query) < 2:
        return {"events": []}
    types = set(req.p.get("type", "tv,radio").split(","))
    found = []
    for ch in ordered_channels(req.user):
        if ch["type"] in types:
            for e in all_events(ch["id"]):
                if query in e["title"].lower() or query in e["description"].lower():
                    found.append(e)
    found.sort(key=lambda e: e["start"])
    return {"events": [program(req, e) for e in found[:200]]}

@api("content-home")
def content_home(req):
    return {"channels": [{"id": c, "name": D["ch"][c]["name"]}
                         for c in req.user["favourite_channels"] if c in D["ch"]]}

@api("show-category-list")
def category_list(req):
    return {"categories": [{"id": "box-homescreen", "title": "Recommended"}]}

@api("show-category")
def show_category(req):
    if req.p.get("category") != "box-homescreen":
        raise ApiError("bad category")
    items = []
    for title in D.get("featured", []):
        events = [e for ch in D["channels"] if entitled(req.user, ch)
                  for e in all_events(ch["id"]) if e["title"] == title]
        playable = [e for e in events if availability(req, e)[0] in ("timeshift", "pvr")]
        for e in playable[-1:] or [e for e in events if e["start"] > now()][:1]:
            p = program(req, e)
            event = {k: p.get(k) for k in ("eventId", "startTime", "endTime", "availableTo", "availability")}
            event.update(channelId=e["ch"], duration=int(e["end"] - e["start"]))
            items.append({"title": title, "description": e["description"], "events": [event]})
    return {"info": {"title": "Recommended", "items": items}, "subcategories": []}

@api("continue-watching")
def continue_watching(req):
    out = []
    for key, pos in sorted(req.user["positions"].items(), key=lambda kv: -kv[1]["updated"]):
        if not key.startswith("event:"):
            continue
        try:
            e = find_event(key[6:])
        except ApiError:
            rec = user_record(req.user, key[6:])
            if not rec:
                continue
            e = rec["event"]
        p = program(req, e)
        length_ms = (e["end"] - e["start"]) * 1000
        if p["availability"] in ("timeshift", "pvr") and 0 < pos["position"] < length_ms:
            out.append(dict(p, position=pos["position"]))
    return {"events": out}

# ---------------------------------------------------------------- timeshift and recordings

@api("event-timeshift")
def event_timeshift(req):
    e = find_event(req.p.get("eventId"))
    ch = D["ch"][e["ch"]]
    if not entitled(req.user, ch) or pin_locked(req.sess, ch):
        raise ApiError("not allowed")
    avail = availability(req, e)[0]
    if avail not in ("timeshift", "pvr") or e["start"] > now():
        raise ApiError("no timeshift")
    overrun = req.p.get("overrun") != "0"
    start = e["start"] - (ch.get("before_s", 0) if overrun else 0)
    end = e["end"] + (ch.get("after_s", 0) if overrun else 0)
    return time_shift_reply(req, e, start, end, "timeshift")

@api("record-timeshift")
def record_timeshift(req):
    rec = S["records"].get(req.p.get("recordId", ""))
    if not rec or rec["user"] != req.user["username"] or not rec["start"] <= now() < rec["expires"]:
        raise ApiError("not allowed", "record is not playable")
    if pin_locked(req.sess, D["ch"][rec["event"]["ch"]]):
        raise ApiError("not allowed", "channel is PIN locked")
    return time_shift_reply(req, rec["event"], rec["start"], rec["end"], "record")

def pvr_summary(user):
    used = sum(r["end"] - r["start"] for r in S["records"].values() if r["user"] == user["username"])
    quota = user["pvr_quota_s"]
    return {"availableDuration": int(quota), "recordedDuration": int(used),
            "freeDuration": int(max(0, quota - used))}

def add_record(req, e, rule_id=None):
    ch = D["ch"][e["ch"]]
    if "pvr" not in req.user["services"] or not entitled(req.user, ch) or ch["type"] != "tv":
        raise ApiError("not allowed")
    if availability(req, e)[0] not in ("timeshift", "pvrAllowed"):
        raise ApiError("already created" if user_record(req.user, e["id"]) else "not allowed")
    if pvr_summary(req.user)["freeDuration"] < e["end"] - e["start"]:
        raise ApiError("no space")
    rid = new_id("rec")
    S["records"][rid] = {"id": rid, "user": req.user["username"], "event": e, "start": e["start"],
                         "end": e["end"], "created": now(), "ruleId": rule_id,
                         "expires": max(e["end"], now()) + setting("pvr_keep_days", 30) * 86400}
    return S["records"][rid]

def record_json(req, r):
    ch = D["ch"][r["event"]["ch"]]
    return {"id": r["id"], "title": r["event"]["title"], "startTime": fmt(r["start"]),
            "expires": fmt(r["expires"]), "created": fmt(r["created"]),
            "duration": int(min(max(0, now() - r["start"]), r["end"] - r["start"])),
            "eventDuration": int(r["end"] - r["start"]), "channel": ch["id"], "channelName": ch["name"],
            "ruleId": r["ruleId"], "enabled": 1, "canProlong": False, "drm": 0,
            "seriesTitle": r["event"]["series"], "event": program(req, r["event"]),
            "channelLocked": "pin" if pin_locked(req.sess, ch) else "none"}

def apply_rules(req):
    """Records every matching event of each enabled rule of this user inside the EPG horizon."""
    created = []
    for rule in S["rules"].values():
        if rule["user"] != req.user["username"] or rule["disabled"]:
            continue
        for e in all_events(rule["ch"]):
            if e["series"] == rule["name"] and e["start"] >= rule["beginning"] \
                    and e["id"] not in rule["skipped"] and not user_record(req.user, e["id"]):
                try:
                    created.append(add_record(req, e, rule["id"]))
                except ApiError:
                    pass
    return created

@api("get-pvr")
def get_pvr(req):
    apply_rules(req)
    mine = sorted((r for r in S["records"].values() if r["user"] == req.user["username"]),
                  key=lambda r: r["start"])
    rules = [{"id": r["id"], "name": r["name"], "created": fmt(r["created"]), "type": r["type"],
              "beginning": fmt(r["beginning"]), "disabled": int(r["disabled"])}
             for r in S["rules"].values() if r["user"] == req.user["username"]]
    return {"summary": pvr_summary(req.user), "records": [record_json(req, r) for r in mine],
            "rules": rules}

@api("record-event")
def record_event(req):
    rec = add_record(req, find_event(req.p.get("eventId")))
    reply = {"recordId": rec["id"]}
    if req.p.get("showRuleRecords") == "true":
        reply["ruleRecords"] = [record_json(req, rec)]
    return reply

@api("create-rule")
def create_rule(req):
    e = find_event(req.p.get("eventId"))
    if not e["series"]:
        raise ApiError("no rule", "the programme is not part of a series")
    if "pvr" not in req.user["services"]:
        raise ApiError("not allowed")
    for rule in S["rules"].values():
        if rule["user"] == req.user["username"] and rule["ch"] == e["ch"] and rule["name"] == e["series"]:
            if not rule["disabled"]:
                raise ApiError("already created")
    own = user_record(req.user, e["id"])
    if not own and pvr_summary(req.user)["freeDuration"] < e["end"] - e["start"]:
        raise ApiError("no space")
    rule_id = new_id("")
    S["rules"][rule_id] = {"id": rule_id, "user": req.user["username"], "ch": e["ch"],
                           "name": e["series"], "type": req.p.get("recordType", "series"),
                           "beginning": e["start"], "created": now(), "disabled": False, "skipped": []}
    if own:
        own["ruleId"] = rule_id
    created = apply_rules(req) + ([own] if own else [])
    reply = {"ruleId": rule_id}
    if req.p.get("showRuleRecords") == "true":
        created.sort(key=lambda r: r["start"])
        reply["ruleRecords"] = [record_json(req, r) for r in created]
    return reply

def own_rule(req):
    rule = S["rules"].get(req.p.get("ruleId", ""))
    if not rule or rule["user"] != req.user["username"]:
        raise ApiError("no rule")
    return rule

@api("activate-rule")
def activate_rule(req):
    own_rule(req)["disabled"] = False
    apply_rules(req)
    return {}

@api("delete-rule")
def delete_rule(req):
    if req.p.get("ruleId", "") not in S["rules"]:
        return {}  # already gone: deleting twice is fine (the app retries failed writes)
    rule = own_rule(req)
    if req.p.get("cascade") == "1":
        for rid in [k for k, r in S["records"].items() if r["ruleId"] == rule["id"]]:
            del S["records"][rid]
        del S["rules"][rule["id"]]
    else:
        rule["disabled"] = True
    return {}

def drop_record(req, rid):
    """Deleting an unknown record succeeds: the app re-sends failed writes."""
    rec = S["records"].get(rid)
    if rec and rec["user"] == req.user["username"]:
        if rec["ruleId"] in S["rules"]:  # a rule must not record the same event again
            S["rules"][rec["ruleId"]]["skipped"].append(rec["event"]["id"])
        del S["records"][rid]

@api("delete-record")
@api("delete-records")
def delete_records(req):
    for rid in (req.p.get("recordIds") or req.p.get("recordId", "")).split(","):
        drop_record(req, rid)
    return {}

# ---------------------------------------------------------------- VOD

def price(item):
    return {"price": item["price"], "vatPercent": item["vatPercent"], "currency": item["currency"]}

def package_item(package):
    return next((i for i in D["shop"] if i["package"] == package), None)

def accessible(user, entry):
    package = entry.get("package")
    return "vod" in user["services"] and (not package or package in user["vod_packages"])

def watched(user, entry):
    pos = user["positions"].get("vod:%d" % entry["id"])
    if not pos or not entry.get("duration_s"):
        return None
    return round(min(1.0, pos["position"] / 1000.0 / entry["duration_s"]), 3)

def entry_json(req, e):
    user, item = req.user, package_item(e.get("package"))
    ok = accessible(user, e)
    orders = [] if ok or not item else [{
        "catalogName": D["vod"]["packages"][e["package"]]["name"],
        "subscription": {"priceListItem": item["id"], "price": price(item), "duration": item["duration"]}}]
    return {"id": e["id"], "name": e["name"], "type": e["type"], "year": e.get("year"),
            "description": e.get("description"), "score": e.get("score"),
            "parentalRating": e.get("parentalRating"), "accessible": ok,
            "favorite": e["id"] in user["vod_favourites"], "watched": watched(user, e),
            "hasCategories": int(e["type"] == "series"),
            "trailerEvent": e["id"] * 10 + 1 if e.get("trailer_s") else None,
            "genres": [{"id": g[0], "name": g[1]} for g in e.get("genres", [])],
            "creators": e.get("creators"), "orders": orders, "parent": e.get("parent"),
            "seasonNumber": e.get("season"), "episodeNumber": e.get("episode")}

def vod_event(e, trailer=False):
    if trailer:
        return {"id": e["id"] * 10 + 1, "duration": e["trailer_s"], "type": "video", "audio": "cze"}
    event = {"id": e["id"] * 10, "duration": e.get("duration_s", 0),
             "type": "audio" if e["type"] == "audio" else "video", "audio": "cze"}
    if e["type"] == "episode":
        series = D["entry"][e["parent"]]
        event.update(season=series["seasons"][e["season"] - 1]["name"], episode=e["name"])
    return event

def categories(req):
    favourites = {"id": "favorite", "name": "Favourites", "entries": list(req.user["vod_favourites"])}
    return [favourites] + D["vod"]["categories"]

def category_reply(req, cats, with_entries=True):
    ids = [i for c in cats for i in c["entries"] if i in D["entry"]] if with_entries else []
    return {"categories": [{"id": c["id"], "name": c["name"], "entryCount": len(c["entries"]),
                            "entries": c["entries"] if with_entries else []} for c in cats],
            "entries": {str(i): entry_json(req, D["entry"][i]) for i in ids}}

@api("get-category-entries", area="vod-api")
def category_entries(req):
    if req.p.get("entryId"):
        series = D["entry"].get(int(req.p["entryId"]))
        if not series or series["type"] != "series":
            raise ApiError("invalid item")
        seasons = [{"id": "%d-%d" % (series["id"], n + 1), "name": s["name"], "entries": s["episodes"]}
                   for n, s in enumerate(series["seasons"])]
        return category_reply(req, seasons)
    if req.p.get("packageId"):
        package = next((k for k, v in D["vod"]["packages"].items()
                        if str(v["id"]) == req.p["packageId"]), None)
        if not package:
            raise ApiError("bad category")
        top = [e["id"] for e in D["vod"]["entries"] if e.get("package") == package and "parent" not in e]
        return category_reply(req, [{"id": "package-" + req.p["packageId"],
                                     "name": D["vod"]["packages"][package]["name"], "entries": top}])
    cats = categories(req)
    if req.p.get("categories"):
        wanted = req.p["categories"].split(",")
        cats = sorted((c for c in cats if c["id"] in wanted), key=lambda c: wanted.index(c["id"]))
        if not cats:
            raise ApiError("bad category")
    return category_reply(req, cats, req.p.get("entries", "-1") != "0")

@api("filter-entries", area="vod-api")
def filter_entries(req):
    wanted = {k: v[-1] for k, v in parse_qs(req.p.get("metadata", "")).items()}
    name = wanted.get("name", "").strip().lower()
    found = [e for e in D["vod"]["entries"] if "parent" not in e and name in e["name"].lower()]
    return {"entries": [entry_json(req, e) for e in found]}

def find_entry(req):
    try:
        return D["entry"][int(req.p.get("entryId", ""))]
    except (KeyError, ValueError):
        raise ApiError("invalid item")

@api("get-entry", area="vod-api")
def get_entry(req):
    e = find_entry(req)
    if e["type"] == "series":
        events = [vod_event(D["entry"][i]) for s in e["seasons"] for i in s["episodes"]]
    else:
        events = [vod_event(e)]
    cats = [c for c in categories(req) if e["id"] in c["entries"]]
    related = [D["entry"][i] for c in cats if c["id"] != "favorite" for i in c["entries"]
               if i != e["id"] and i in D["entry"]]
    return {"entry": entry_json(req, e), "events": events,
            "related": [entry_json(req, r) for r in related[:5]],
            "categories": category_reply(req, cats, False)["categories"]}

@api("add-favorite-entry", area="vod-api")
@api("remove-favorite-entry", area="vod-api")
def favourite(req):
    e, favourites = find_entry(req), req.user["vod_favourites"]
    if e["id"] in favourites:
        favourites.remove(e["id"])
    if req.name == "add-favorite-entry":
        favourites.append(e["id"])
    return {}

def event_entry(event_id):
    try:
        entry = D["entry"][int(event_id) // 10]
    except (KeyError, ValueError, TypeError):
        raise ApiError("invalid item")
    trailer = int(event_id) % 10 == 1
    if (trailer and not entry.get("trailer_s")) or int(event_id) % 10 > 1 or entry["type"] == "series":
        raise ApiError("invalid item")
    return entry, trailer

@api("get-event-stream", area="vod-api")
def event_stream(req):
    entry, trailer = event_entry(req.p.get("eventId"))
    if not trailer and not accessible(req.user, entry):
        raise ApiError("not allowed", "the entry is not in your subscription")
    duration = entry["trailer_s"] if trailer else entry["duration_s"]
    quality = req.quality()
    return {"event": vod_event(entry, trailer), "drm": 0,
            "stream": {"url": media_url(req, {"kind": "vod", "start": 0, "end": duration}, quality),
                       "quality": quality, "format": "hls"}}

def remember_position(user, key, position):
    try:
        user["positions"][key] = {"position": int(float(position)), "updated": now()}
    except (TypeError, ValueError):
        pass

# ---------------------------------------------------------------- shop, vouchers, web login

def find_item(item_id):
    try:
        return D["item"][int(item_id)]
    except (KeyError, ValueError, TypeError):
        raise ApiError("invalid item")

@api("shopping-item-detail")
def shopping_item_detail(req):
    item = find_item(req.p.get("itemId"))
    package = D["vod"]["packages"][item["package"]]
    count = len([e for e in D["vod"]["entries"] if e.get("package") == item["package"] and "parent" not in e])
    return {"service": {"id": item["id"], "price": price(item), "duration": item["duration"],
                        "data": {"name": item["name"], "content": {
                            "svod": {"entryCount": count, "packageId": package["id"]}}}}}

def open_order(user):
    if user["order_id"] not in S["orders"]:
        user["order_id"] = new_id("")
        S["orders"][user["order_id"]] = {"id": user["order_id"], "items": []}
    return S["orders"][user["order_id"]]

@api("shopping-order-add-item")
def shopping_add(req):
    item = find_item(req.p.get("itemId"))
    line = {"id": new_id(""), "itemId": item["id"]}
    open_order(req.user)["items"].append(line)
    return {"orderItemId": int(line["id"])}

@api("shopping-order-remove-item")
def shopping_remove(req):
    order = open_order(req.user)
    kept = [i for i in order["items"] if i["id"] != req.p.get("orderItemId")]
    if len(kept) == len(order["items"]):
        raise ApiError("invalid item")
    order["items"] = kept
    return {}

@api("shopping-order-status")
def shopping_status(req):
    order = open_order(req.user)
    lines = [(line, D["item"][line["itemId"]]) for line in order["items"]]
    total = sum((item["price"] for _, item in lines), 0.0)
    currency = lines[0][1]["currency"] if lines else "czk"
    vat = lines[0][1]["vatPercent"] if lines else 0.0
    return {"order": {"id": int(order["id"]), "state": "unpaid", "paid": False,
                      "totalPrice": {"price": total, "vatPercent": vat, "currency": currency}},
            "orderItems": [{"id": int(line["id"]), "itemId": item["id"], "name": item["name"],
                            "price": price(item)} for line, item in lines],
            "payLink": "%sweb/pay?order=%s" % (req.base, order["id"])}

@api("activate-voucher")
def activate_voucher(req):
    code = req.p.get("code", "").strip().upper()
    voucher = next((v for v in D["vouchers"] if v["code"] == code), None)
    if not voucher:
        raise ApiError("bad code")
    if code in S["vouchers_used"]:
        raise ApiError("already used")
    if date.fromisoformat(voucher["valid_to"]) < local_day(now()):
        raise ApiError("expired")
    S["vouchers_used"][code] = req.user["username"]
    grants, user = voucher["grants"], req.user
    user["services"] |= set(grants.get("services", []))
    user["vod_packages"] |= set(grants.get("vod_packages", []))
    user["pvr_quota_s"] += grants.get("pvr_s", 0)
    if user["channels"] != "all":
        user["channels"] = list(dict.fromkeys(user["channels"] + grants.get("channels", [])))
    m = re.match(r"(\d+)([dmy])$", voucher["duration"])
    return {"info": {"name": voucher["name"], "type": voucher["type"], "description": voucher["name"],
                     "duration": {"cycle": m.group(2), "interval": int(m.group(1))},
                     "channelsCount": len(grants.get("channels", [])),
                     "channelIds": grants.get("channels", []),
                     "pvr": int("pvr" in grants.get("services", [])),
                     "timeshift": int("timeshift" in grants.get("services", []))}}

@api("web-login-token")
def web_login_token(req):
    token = secrets.token_hex(12)
    S["web_tokens"][token] = {"user": req.user["username"], "next": req.p.get("url"), "used": False}
    url = req.base + "web/login?token=" + token
    if req.p.get("url"):
        url += "&next=" + quote(req.p["url"], safe="")
    return {"token": token, "url": url}

# ---------------------------------------------------------------- reports

@api("problem-report", auth=False)
def problem_report(req):
    S["problem_reports"].append({"time": fmt(now()), "deviceId": req.p.get("deviceId"),
                                 "type": req.p.get("type"), "version": req.p.get("version"),
                                 "log": req.p.get("log", "")})
    return {}

def collector_post(auth, body):
    """Keeps collector messages; an appWatch message also updates the watch positions."""
    try:
        client_id, _, secret = base64.b64decode(auth.split(" ", 1)[1]).decode().partition(":")
    except Exception:
        client_id = secret = None
    user = next((u for u in S["users"].values()
                 if u["collector_id"] == client_id and u["collector_secret"] == secret), None)
    if not user:
        return 401, {"status": 0, "error": "not logged"}
    try:
        messages = json.loads(body or b"null")
    except ValueError:
        return 400, {"status": 0, "error": "bad request"}
    messages = messages if isinstance(messages, list) else [messages]
    for m in messages:
        if not isinstance(m, dict):
            continue
        S["collector"].append(dict(m, receivedAt=fmt(now()), user=user["username"]))
        data = m.get("data") if isinstance(m.get("data"), dict) else {}
        if m.get("type") == "appWatch" and data.get("position") is not None:
            if data.get("type") == "vod" and data.get("content"):
                remember_position(user, "vod:%s" % data["content"], data["position"])
            elif data.get("eventId") and data.get("mode") in ("timeshift", "pvr"):
                remember_position(user, "event:" + data["eventId"], data["position"])
    del S["collector"][:-1000]
    return 200, {"status": 1, "kept": len(messages)}

# ---------------------------------------------------------------- media: HLS of silent AAC in MPEG-TS

RATE, FRAME = 48000, 1024  # 48 kHz AAC-LC; one frame = 1024 samples = 1920 ticks of 90 kHz
ADTS_FRAME = bytes([0xFF, 0xF1, 0x4C, 0x40, 0x01, 0x7F, 0xFC]) + bytes([0x00, 0x00, 0x00, 0x07])
# ADTS header (MPEG-4, LC, 48 kHz, mono, 11 bytes, no CRC) + raw block: one single channel element
# with max_sfb = 0 (no spectral data: silence), then ID_END.

def crc32_mpeg(data):
    crc = 0xFFFFFFFF
    for byte in data:
        crc ^= byte << 24
        for _ in range(8):
            crc = ((crc << 1) ^ 0x04C11DB7 if crc & 0x80000000 else crc << 1) & 0xFFFFFFFF
    return crc.to_bytes(4, "big")

def ts_packets(pid, data, pcr=None, psi=False):
    out, first, cc = [], True, 0
    if psi:
        data = b"\x00" + data + crc32_mpeg(data)
    while data or first:
        body = bytes([0x50]) + pcr_bytes(pcr) if first and pcr is not None else b""
        room = 184 - (1 + len(body) if body else 0)
        if len(data) < room and not psi:
            need = 184 - len(data)
            body = body or (b"\x00" if need > 1 else b"")
            af = bytes([need - 1]) + body + b"\xff" * (need - 1 - len(body))
        else:
            af = bytes([len(body)]) + body if body else b""
        payload, data = data[:184 - len(af)], data[184 - len(af):]
        flags = (0x30 if af else 0x10) | cc
        header = bytes([0x47, (0x40 if first else 0) | pid >> 8, pid & 0xFF, flags])
        out.append((header + af + payload).ljust(188, b"\xff"))
        first, cc = False, (cc + 1) & 0x0F
    return b"".join(out)

def pcr_bytes(pcr):
    value = (pcr << 15) | (0x3F << 9)
    return value.to_bytes(6, "big")

def pts_bytes(pts):
    return bytes([0x21 | (pts >> 29) & 0x0E, (pts >> 22) & 0xFF, (pts >> 14) & 0xFE | 1,
                  (pts >> 7) & 0xFF, (pts << 1) & 0xFE | 1])

def frame_at(segment):
    return segment * SEG * RATE // FRAME

PAT = ts_packets(0, bytes([0x00, 0xB0, 0x0D, 0x00, 0x01, 0xC1, 0x00, 0x00, 0x00, 0x01, 0xF0, 0x00]),
                 psi=True)  # program 1 -> PMT on PID 0x1000
PMT = ts_packets(0x1000, bytes([0x02, 0xB0, 0x12, 0x00, 0x01, 0xC1, 0x00, 0x00, 0xE1, 0x01, 0xF0, 0x00,
                                0x0F, 0xE1, 0x01, 0xF0, 0x00]), psi=True)  # AAC/ADTS on PID 0x101

def pmt(language):
    """AAC/ADTS on PID 0x101 with the ISO 639 descriptor of its language."""
    return ts_packets(0x1000, bytes([0x02, 0xB0, 0x18, 0x00, 0x01, 0xC1, 0x00, 0x00, 0xE1, 0x01, 0xF0, 0x00,
                                     0x0F, 0xE1, 0x01, 0xF0, 0x06, 0x0A, 0x04]) + language.encode()[:3] + b"\x00",
                      psi=True)

def segment(n, language=None):
    out, f, last = [PAT, pmt(language) if language else PMT], frame_at(n), frame_at(n + 1)
    while f < last:
        count = min(32, last - f)
        pts = (f * 1920 + 90000) % (1 << 33)
        payload = ADTS_FRAME * count
        header = b"\x00\x00\x01\xC0" + (8 + len(payload)).to_bytes(2, "big") + b"\x84\x80\x05"
        pes = header + pts_bytes(pts)
        out.append(ts_packets(0x101, pes + payload, pcr=pts))
        f += count
    return b"".join(out)

def media(rest):
    token, _, name = rest.partition("/")
    with LOCK:
        spec = S["media"].get(token)
    m = re.match(r"^(\d+)\.ts$", name)
    if not spec:
        return 403, b"unknown stream", "text/plain"
    if name == "index.m3u8":
        return 200, m3u8(spec), "application/vnd.apple.mpegurl"
    if name == "timedata.json" and "start" in spec:
        return 200, json.dumps(timed_data(spec)).encode(), "application/json"
    if name == "thumbnail.png":
        return 200, png(160, 90, (0x40, 0x40, 0x40)), "image/png"
    # A live channel's audio is tagged with the first language of the channel's "audio".
    language = D["ch"][spec["ch"]].get("audio", "").split(",")[0] if spec.get("ch") else None
    return (200, segment(int(m.group(1)), language), "video/mp2t") if m else NOT_FOUND

THUMBNAIL_S = 60

def timed_data(spec):
    """Seek thumbnails of a time-shifted stream: one a minute, as far as the stream is ready; a
    stream still growing is to be asked again in a minute. The pictures are one plain image, named
    relative to this document."""
    t = now()
    ready = min(spec["end"], t) - spec["start"]
    return {"startTime": spec["start"], "refreshInterval": None if t >= spec["end"] else THUMBNAIL_S,
            "thumbnails": [{"start": spec["start"] + i * THUMBNAIL_S, "end": spec["start"] + (i + 1) * THUMBNAIL_S,
                            "url": "thumbnail.png", "x": 0, "y": 0, "width": 160, "height": 90}
                           for i in range(math.ceil(ready / THUMBNAIL_S))]}

def m3u8(spec):
    t = now()
    if spec["kind"] == "live":
        last = int(t // SEG) - 1
        indexes, kind, done = range(last - 5, last + 1), None, False
    else:
        total = spec["end"] - spec["start"]
        ready = total if spec["kind"] == "vod" else min(total, t - spec["start"])
        done = ready >= total
        count = max(1, math.ceil(total / SEG) if done else int(ready // SEG))
        indexes, kind = range(count), "VOD" if done else "EVENT"
    lines = ["#EXTM3U", "#EXT-X-VERSION:3", "#EXT-X-TARGETDURATION:%d" % (SEG + 1),
             "#EXT-X-MEDIA-SEQUENCE:%d" % indexes[0]]
    if kind:
        lines.append("#EXT-X-PLAYLIST-TYPE:" + kind)
    for n in indexes:
        lines += ["#EXTINF:%.5f," % ((frame_at(n + 1) - frame_at(n)) * FRAME / RATE), "%d.ts" % n]
    if done:
        lines.append("#EXT-X-ENDLIST")
    return ("\n".join(lines) + "\n").encode()

# ---------------------------------------------------------------- web pages

def page(title, text):
    return ("<!doctype html><html><head><meta charset='utf-8'><title>%s</title></head>"
            "<body><h1>%s</h1><p>%s</p></body></html>" % (title, title, html.escape(text))).encode()

def png(width, height, rgb):
    """A one-colour PNG image (8-bit RGB)."""
    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data))
    rows = (b"\0" + bytes(rgb) * width) * height
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", width, height, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(rows)) + chunk(b"IEND", b""))

def web(rest, params):
    if rest == "login":
        entry = S["web_tokens"].get(params.get("token", ""))
        if not entry or entry["used"]:
            return 403, page("Sign-in failed", "The link is not valid any more."), "text/html"
        entry["used"] = True
        text = "Signed in as %s." % entry["user"] + (" Next: %s" % entry["next"] if entry["next"] else "")
        return 200, page("Signed in", text), "text/html"
    if rest == "partner-logo.png":
        return 200, png(64, 64, (0x20, 0x60, 0xC0)), "image/png"
    if rest == "pay" and params.get("order") in S["orders"]:
        return 200, page("Order " + params["order"], "Payment is not available here. "
                         "The order stays unpaid."), "text/html"
    return 404, page("Not found", "No such page or order."), "text/html"

# ---------------------------------------------------------------- HTTP

JSON = "application/json; charset=utf-8"
NOT_FOUND = (404, b"not found", "text/plain")

class Req:
    def __init__(self, name, params, base):
        self.name, self.p, self.base, self.sess, self.user = name, params, base, None, None

    def quality(self):
        return effective_quality(self, self.p.get("quality"))

def call_api(area, name, params, base, cookie):
    req, headers = Req(name, params, base), []
    with LOCK:
        S["requests"] += 1
        try:
            fn, auth = ROUTES.get((area, name), (None, False))
            if fn is None:
                raise ApiError("unknown", "unknown endpoint " + name)
            if auth:
                found = re.search(r"(?:^|;)\s*PHPSESSID=([^;\s]+)", cookie)
                req.sess = find_session([params.get("PHPSESSID"), found and found.group(1)])
                if not req.sess:
                    raise ApiError("not logged")
                req.user = S["users"][req.sess["user"]]
            reply = {"status": 1, **fn(req)}
        except ApiError as e:
            reply = {"status": 0, "error": e.code, "errorDetail": e.detail}
        except Exception as e:  # a bug or a malformed parameter: still answer with the envelope
            sys.stderr.write("error in %s: %r\n" % (name, e))
            reply = {"status": 0, "error": "unknown", "errorDetail": repr(e)}
        if req.sess and req.sess["sid"] in S["sessions"]:
            headers.append(("Set-Cookie", "PHPSESSID=%s; Path=/" % req.sess["sid"]))
    return 200, reply, JSON, headers

class Handler(BaseHTTPRequestHandler):
    server_version = "StandInBackend/1"

    def do_GET(self):
        self.reply(*self.route(b""))

    def do_POST(self):
        self.reply(*self.route(self.rfile.read(int(self.headers.get("Content-Length") or 0))))

    def log_message(self, pattern, *args):
        sys.stderr.write("%s %s\n" % (datetime.now().strftime("%H:%M:%S"), pattern % args))

    def reply(self, code, body, ctype=JSON, headers=()):
        if not isinstance(body, bytes):
            body = json.dumps(strip_nulls(body), ensure_ascii=False).encode()
        self.send_response(code)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(body)))
        for name, value in headers:
            self.send_header(name, value)
        self.end_headers()
        self.wfile.write(body)

    def route(self, body):
        url = urlsplit(self.path)
        params = {k: v[-1] for k, v in parse_qs(url.query, keep_blank_values=True).items()}
        m = re.match(r"^(.*?/)(api|vod-api|media|web|collector|drm|stub)(?:/(.*))?$", url.path)
        if not m:
            return NOT_FOUND
        prefix, area, rest = m.group(1), m.group(2), (m.group(3) or "").strip("/")
        host = self.headers.get("Host") or "%s:%d" % self.server.server_address[:2]
        base = "http://%s%s" % (host, prefix)
        if area in ("api", "vod-api"):
            if "form-urlencoded" in self.headers.get("Content-Type", ""):
                form = parse_qs(body.decode(), keep_blank_values=True)
                params.update((k, v[-1]) for k, v in form.items())
            return call_api(area, rest, params, base, self.headers.get("Cookie", ""))
        if area == "media":
            return media(rest)
        if area == "drm":
            return 403, b"licence refused (stand-in backend)", "text/plain"
        with LOCK:
            if area == "collector" and self.command == "POST":
                return collector_post(self.headers.get("Authorization", ""), body)
            if area == "web":
                return web(rest, params)
            if area == "stub" and rest == "reports":
                return 200, {"problemReports": list(S["problem_reports"]), "collector": list(S["collector"]),
                             "requests": S["requests"]}
        return NOT_FOUND

def main(argv):
    if len(argv) < 2:
        sys.exit("usage: server.py PORT [DATA_FILE]")
    load(argv[2] if len(argv) > 2 else Path(__file__).with_name("data.json"))
    server = ThreadingHTTPServer(("127.0.0.1", int(argv[1])), Handler)
    server.daemon_threads = True
    signal.signal(signal.SIGTERM, lambda *_: threading.Thread(target=server.shutdown).start())
    sys.stderr.write("stand-in backend listening on 127.0.0.1:%d\n" % server.server_address[1])
    sys.stderr.flush()
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass
    finally:
        server.server_close()
        sys.stderr.write("stand-in backend stopped\n")

if __name__ == "__main__":
    main(sys.argv)
