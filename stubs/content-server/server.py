#!/usr/bin/env python3
"""Stand-in for the news app's content API, which these machines cannot reach.

It serves the API catalogue (/conf/noticies.xml), every service that the catalogue names and the native
video player's init service (/init/mvp), each answer computed from the request and from the data files
beside this file: noticies.xml (the catalogue), noticies.json, media.json (videos and audios),
programes.json (TV and radio shows), directes.json (live channels), web.json (menu, player, status,
pages...) and usuaris.json.
Python 3 standard library only.

Usage: python3 server.py [--port N] [--verbose]      (--port 0 picks a free port; default 8080)
It listens on 127.0.0.1, prints one line "PORT <n>" once it listens, and stops on SIGTERM or when
its standard input, if that is a pipe, is closed. --verbose logs each request to stderr.
"""
import io, json, math, os, re, secrets, signal, stat, struct, sys, threading, time, unicodedata, wave, zlib
import xml.etree.ElementTree as ET
from datetime import datetime, timedelta
from html import escape
from http.cookies import SimpleCookie
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

HERE = os.path.dirname(os.path.abspath(__file__))


def load(name):
    with open(os.path.join(HERE, name), encoding="utf-8") as f:
        return json.load(f)


WEB, USERS = load("web.json"), load("usuaris.json")
ITEMS = load("noticies.json") + load("media.json") + load("programes.json")
for _x in ITEMS:
    _x.setdefault("tipus", "noticia")
BY_ID = {x["id"]: x for x in ITEMS}
CHANNELS = load("directes.json")
SECTIONS = {s["clau"]: s for s in WEB["seccions"]}
TYPO = {"noticia": "NOT_NOTICIA", "video": "DTY_VIDEO_MM", "audio": "WCR_AUDIO_MM", "tv": "PTVC_PROGRAMA",
        "radio": "WCR_PROGRAMA"}
KINDS = {"noticies": {"noticia"}, "videos": {"video"}, "audios": {"audio"}, "audiovisuals": {"video", "audio"},
         "programes": {"tv", "radio"}, "cerca": {"noticia", "video", "audio"}}
LIVE_FMT, DAY, DAY_TIME = "%Y-%m-%dT%H:%M:%S%z", "%d/%m/%Y", "%d/%m/%Y %H:%M"
LINKS = "https://www.newsportal.example/"  # the form of link that the app's link routing opens natively
LOCK = threading.Lock()
SESSIONS, REFRESH, LATER = {}, {}, {}  # access token -> [user, refresh token]; refresh -> access; user -> saved
VERBOSE = False


class Fail(Exception):
    def __init__(self, status, text):
        super().__init__(text)
        self.status = status


def norm(text):
    return "".join(c for c in unicodedata.normalize("NFKD", text) if not unicodedata.combining(c)).casefold()


def slug(text):
    return re.sub(r"[^a-z0-9]+", "-", norm(text)).strip("-")


def when(x):
    h, m = map(int, x["hora"].split(":"))
    return (datetime.now() - timedelta(days=x["dies"])).replace(hour=h, minute=m, second=0, microsecond=0)


def find(item_id, kinds=None):
    x = BY_ID.get(item_id or "")
    if not x or (kinds and x["tipus"] not in kinds):
        raise Fail(404, "no such item: %s" % item_id)
    return x


def link(x):
    return "%s%s/%s/%s/%s/" % (LINKS, x.get("seccio", "noticies"), slug(x["titol"]), x["tipus"], x["id"])


def image(base, name, w, h, alt=""):
    return {"text": "%simg/%s_%dx%d.png" % (base, name, w, h), "mida": "%dx%d" % (w, h), "alt": alt, "peu": alt}


def item(x, base):
    t = x["tipus"]
    d = {"id": x["id"], "titol": x["titol"], "entradeta": x.get("entradeta", ""), "tipologia": TYPO[t],
         "permatitle": slug(x["titol"]), "imatges": [image(base, x["id"], w, h, x["titol"]) for w, h in ((670, 378), (326, 184))]}
    if t in ("tv", "radio"):
        d.update(nom=slug(x["titol"]), nombonic=slug(x["titol"]), presentador=x["presentador"], hora=x["hora"], url="%sweb/programa/%s.html" % (base, x["id"]))
        c = next(c for c in CHANNELS if c["codi"] == x["canal"])
        d["canals" if t == "tv" else "emissora"] = [{"id": c["codi"], "desc": c["nom"], "main": True}]
        if t == "radio":
            d["bbands"] = [{"id": x["bbandcr"], "desc": x["titol"], "main": True}]
        return d
    date = when(x).strftime(DAY_TIME)
    d.update(avantitol=x.get("avantitol", ""), data_publicacio=date, data_modificacio=date)
    if t != "noticia":
        p = BY_ID[x["programa"]]
        d.update(durada=x["durada"], produccio=x["produccio"], capitol=x["capitol"], tipus_contingut=x["tc"],
                 programa=p["titol"], codis_etics=[{"id": "CE_TP", "desc": "Per a tots els públics", "main": True}])
        d["programes_tv" if p["tipus"] == "tv" else "programes_radio"] = [
            {"id": p["id"], "desc": p["titol"], "nom": slug(p["titol"]), "tipologia": TYPO[p["tipus"]]}]
        if t == "audio":
            d["url"] = "%smedia/%s.wav" % (base, x["id"])
    return d


def envelope(items, total, size, page):
    return {"resposta": {"status": "OK", "items": {"num": len(items), "item": items},
                         "paginacio": {"total_items": total, "items_pagina": size, "pagina_actual": page,
                                       "total_pagines": -(-total // size)}}}


def paged(r, items):
    size, page = int(r.q.get("items_pagina") or 20), int(r.q.get("pagina") or 1)
    if size < 1 or page < 1:
        raise ValueError("page and page size start at 1")
    return envelope(items[(page - 1) * size:page * size], len(items), size, page)


def same(key):
    return lambda x, v: str(x.get(key)) == v


FILTERS = {
    "seccio": same("seccio"), "tipus": same("tipus"), "tipus_contingut": same("tc"), "produccio": same("produccio"),
    "capitol": same("capitol"), "programa": same("programa"), "programatv_id": same("programa"),
    "programaradio_id": same("programa"),
    "bbandcr": lambda x, v: BY_ID.get(x.get("programa"), {}).get("bbandcr") == v,
    "data_publicacio": lambda x, v: when(x).strftime(DAY) == v,
    "ultima_hora": lambda x, v: bool(x.get("ultima_hora")) == (v == "1"),
    "text": lambda x, v: all(w in norm(" ".join(x.get(k, "") for k in ("titol", "avantitol", "entradeta", "cos")))
                             for w in norm(v).split()),
}


def listing(r, what):
    xs = [x for x in ITEMS if x["tipus"] in KINDS[what]
          and all(f(x, r.q[k]) for k, f in FILTERS.items() if r.q.get(k))]
    if r.q.get("ordre") == "visites":
        xs.sort(key=lambda x: -x.get("visites", 0))
    elif what != "programes":
        xs.sort(key=when, reverse=True)
    return paged(r, [item(x, r.base) for x in xs])


def refs(ids):
    return [{"id": i, "desc": BY_ID[i]["titol"], "nom": slug(BY_ID[i]["titol"]), "tipologia": TYPO[BY_ID[i]["tipus"]],
             "ordre": str(n)} for n, i in enumerate(ids, 1)]


def news_detail(r, news_id):
    x = find(news_id, {"noticia"})
    d, videos, section = item(x, r.base), x.get("videos", []), SECTIONS[x["seccio"]]
    d.update(cos=x["cos"], redactor=x["redactor"], permatitol=d["permatitle"],
             mediadestacats=[{"idName": (videos or [x["id"]])[0], "text": "3.VIDEO" if videos else "1.IMATGE"}],
             tematiques=[{"id": slug(t), "desc": t, "main": n == 0} for n, t in enumerate(x.get("tematiques", []))],
             agrupacions=[{"id": section["clau"], "desc": section["titol"], "main": True}],
             videos=refs(videos), audios=refs(x.get("audios", [])), noticies=refs(x.get("relacionades", [])))
    return {"resposta": {"status": "OK", "item": d}}


def media_detail(r):
    media = r.q.get("media")
    x = find(r.q.get("idint"), {media} if media else {"video", "audio"})
    p, date, section = BY_ID[x["programa"]], when(x).astimezone(), SECTIONS[x["seccio"]]
    end = date + timedelta(days=60)
    info = {"id": x["id"], "titol": x["titol"], "descripcio": x["entradeta"], "programa": p["titol"], "programa_id": p["id"],
            "op": str(x["produccio"]), "capitol": str(x["capitol"]), "durada": {"text": x["durada"]},
            "data_emissio": {"text": date.strftime(DAY_TIME), "utc": date.strftime(LIVE_FMT)},
            "data_caducitat": {"text": end.strftime(DAY_TIME), "utc": end.strftime(LIVE_FMT)},
            "tematica": {"text": section["titol"], "id": section["clau"]}, "codi_etic": {"id": "CE_TP"},
            "permalink": link(x), "permatitle": slug(x["titol"]), "tipus_contingut": x["tc"]}
    if p["tipus"] == "radio" and x["tipus"] == "video":
        info["broadband_cr"] = p["bbandcr"]
    d = {"informacio": info, "imatges": {"url": image(r.base, x["id"], 670, 378)["text"]},
         "audiencies": {"sitecatalyst": {"parametres": {"eVar19": date.strftime(DAY), "eVar54": section["titol"],
                                                        "prop54": section["titol"]}}}}
    if x["tipus"] == "video":
        d["subtitols"] = {"text": "Català", "iso": "ca", "url": "%smedia/%s.vtt" % (r.base, x["id"]), "format": "vtt"}
    return d


def show_detail(r):
    return {"resposta": {"status": "OK", "item": item(find(r.q.get("programa_id"), {"tv", "radio"}), r.base)}}


def on_air(c):
    """The slot of the channel's day-long rota that is on now and the next one, with their times."""
    g, start, now, n = c["graella"], datetime.now().astimezone().replace(hour=0, minute=0, second=0, microsecond=0), \
        datetime.now().astimezone(), 0
    while start + timedelta(minutes=g[n % len(g)][2]) <= now:
        start, n = start + timedelta(minutes=g[n % len(g)][2]), n + 1
    out = []
    for slot in (g[n % len(g)], g[(n + 1) % len(g)]):
        end = start + timedelta(minutes=slot[2])
        out.append({"codi_canal": c["codi"], "tipus": c["tipus"], "logo": c["logo"], "codi_programa": slug(slot[0]),
                    "titol_programa": slot[0], "titol_capitol": slot[1], "titol_tdt": slot[0], "sinopsi": "%s: %s" % (slot[0], slot[1]),
                    "start_time": start.strftime(LIVE_FMT), "end_time": end.strftime(LIVE_FMT), "durada": str(slot[2]),
                    "drets_cat": c["drets"][0], "drets_esp": c["drets"][1], "drets_mon": c["drets"][2],
                    "destacat_imatge": ""})
        start = end
    return out


def live(r):
    return {"canal": [dict(zip(("ara_fem", "despres_fem"), on_air(c))) for c in CHANNELS]}


def featured(r):
    return paged(r, [{"id": c["codi"], "titol": on_air(c)[0]["titol_programa"], "entradeta": on_air(c)[0]["titol_capitol"],
                      "estat": "directe", "locale": "ca", "finestra": False,
                      "canals": [{"id": c["codi"], "desc": c["nom"], "main": True}],
                      "imatges": [image(r.base, "directe-" + c["codi"], 670, 378, c["nom"])]} for c in CHANNELS])


def logos(r):
    sizes = {"logo": (96, 96), "peu": (240, 60), "player": (320, 180)}
    return {"canal": [{"tipus": c["tipus"], "codi_canal": c["codi"], "nom_canal": c["nom"], "desc": c["nom"], "logo": c["logo"],
                       "destacat_editorial": {"id_canal": c["codi"], "logo_id": [c["logo"]]},
                       "imatges": [dict(image(r.base, "%s-%s-%s" % (c["logo"], t, d), *sizes[t], c["nom"]), tipus=t, densitat=d)
                                   for t in sizes for d in ("mdpi", "hdpi", "xhdpi", "xxhdpi", "xxxhdpi")]}
                      for c in CHANNELS]}


def user_of(token):
    with LOCK:
        return SESSIONS.get(token or "", [None])[0]


def new_session(r, user):
    access, refresh = secrets.token_hex(16), secrets.token_hex(16)
    with LOCK:
        SESSIONS[access], REFRESH[refresh] = [user, refresh], access
    r.cookies.append("sessio=%s; Path=/" % access)
    return {"username": user["username"], "email": user["username"], "nom": user["nom"], "cognom": user["cognom"],
            "access_token": access, "refresh_token": refresh, "ts": int(time.time() * 1000), "i": user["i"]}


def end_session(access):
    with LOCK:
        REFRESH.pop(SESSIONS.pop(access, [None, None])[1], None)


def account(r, action):
    if action == "login":
        user = next((u for u in USERS if u["username"] == r.q.get("username")), None)
        if not user or user["password"] != r.q.get("password"):
            # The app reads a refused login from the body's "error" field (CloudUserDataStore).
            return {"error": "L'adreça o la contrasenya no són correctes.", "code": "credencials"}
        return new_session(r, user)
    if action == "logout":
        end_session(r.q.get("access_token") or r.cookie("sessio"))
        r.cookies.append("sessio=; Path=/; Max-Age=0")
        return {}
    if action == "refresh":
        with LOCK:
            access = REFRESH.get(r.q.get("refresh_token") or "")
        user = user_of(access)
        if not user:
            raise Fail(401, "unknown refresh token")
        end_session(access)
        return new_session(r, user)
    user = user_of(r.q.get("access_token"))
    if not user:
        raise Fail(401, "unknown access token")
    d = {k: user[k] for k in ("username", "nom", "cognom", "i")}
    with LOCK:
        d.update(email=user["username"], access_token=r.q["access_token"], refresh_token=SESSIONS[r.q["access_token"]][1])
    return d


def later(r, action):
    user = user_of(r.q.get("usuari_id"))
    if not user:
        raise Fail(401, "unknown access token")
    key = [r.q.get("tipus"), r.q.get("contingut_id")]
    with LOCK:
        saved = LATER.setdefault(user["username"], [])
        if action == "consulta":
            return {"resposta": {"status": "OK", "items": {"num": 1, "item": [
                {"uid": "PERMESTARD", "tipus": key[0], "te_el_contingut": key in saved}]}}}
        ok = key in saved if action == "treure" else BY_ID.get(key[1], {}).get("tipus") == key[0]
        if ok and action == "treure":
            saved.remove(key)
        elif ok and key not in saved:
            saved.insert(0, key)
    return {"resposta": {"status": "OK" if ok else "KO"}}


def fill(value, base):
    if isinstance(value, dict):
        return {k: fill(v, base) for k, v in value.items()}
    return value.replace("{base}", base) if isinstance(value, str) else value


def config(r, name):
    if name == "menu":
        return {"sections": [{"id": s["id"], "title": s["titol"], "deeplink": "seccio/%s/" % s["clau"]}
                             for s in WEB["seccions"] if s["id"]], "menu": WEB["menu"]}
    if name == "status":
        return {"serveis": WEB["serveis"]}
    if name == "geo":
        address = r.client_address[0]
        return {"geo": next((g for p, g in WEB["geo"]["prefixos"] if address.startswith(p)), WEB["geo"]["altres"])}
    return fill(WEB[{"mvp": "mvp", "avis-login": "avis_login", "versio": "versio"}[name]], r.base)


def player_init(r):
    """The native video player's init service (http.ConfigRequest asks it with the device and the app): the player
    core page and the embed page for that device and app, both here; the player's flags all on."""
    device, app = r.q.get("device"), r.q.get("app", "")
    if device not in ("mobil", "tablet"):
        raise ValueError("device is mobil or tablet")
    return {"sdkEnabled": True, "adsEnabled": True, "trackingEnabled": True,
            "playerUrl": "%sweb/player.html#%s/%s" % (r.base, app, device),
            "embedUrlTemplate": "%sweb/player.html?id=$(id)&app=%s&device=$(device)" % (r.base, app)}


def catalogue(r):
    root = ET.parse(os.path.join(HERE, "noticies.xml")).getroot()
    for api in root.iter("api"):
        api.set("baseurl", r.base)
    return ET.tostring(root, encoding="utf-8", xml_declaration=True), "application/xml; charset=utf-8"


def links(xs):
    return "<ul>%s</ul>" % "".join('<li><a href="%s">%s</a></li>' % (escape(u), escape(t)) for u, t in xs)


def latest(kinds, n, key=None):
    return sorted((x for x in ITEMS if x["tipus"] in kinds), key=key or when, reverse=True)[:n]


def page(r, name, item_id=None):
    if name == "noticia":
        x = find(item_id, {"noticia"})
        return x["titol"], "<p><b>%s</b></p><img src=\"%s\" width=\"100%%\">%s%s" % (
            escape(x["entradeta"]), image(r.base, x["id"], 670, 378)["text"], x["cos"],
            x.get("relacionades") and "<h2>Notícies relacionades</h2>" + links((link(BY_ID[i]), BY_ID[i]["titol"]) for i in x["relacionades"]) or "")
    if name == "programa":
        x = find(item_id, {"tv", "radio"})
        return x["titol"], "<p>%s</p><p>%s, %s</p>%s" % (escape(x["entradeta"]), escape(x["presentador"]), x["hora"], links(
            (link(m), m["titol"]) for m in latest({"video", "audio"}, 20) if m["programa"] == x["id"]))
    if name not in WEB["pagines"]:
        raise Fail(404, "no such page: " + name)
    p, body = WEB["pagines"][name], ""
    if name == "portada":
        body = "<h2>Notícies</h2>" + links((link(x), x["titol"]) for x in latest({"noticia"}, 8)) \
            + "<h2>Vídeos i àudios</h2>" + links((link(x), x["titol"]) for x in latest({"video", "audio"}, 6)) \
            + "<h2>Seccions</h2>" + links([(LINKS + "seccio/%s/" % s["clau"], s["titol"]) for s in WEB["seccions"] if s["id"]]
                                          + [(LINKS + WEB["menu"]["el_temps"]["deeplink"], "El temps"),
                                             (LINKS + WEB["menu"]["telenoticies"]["deeplink"], BY_ID["501"]["titol"]),
                                             (LINKS + "alacarta/mes-vist/", "El més vist")]) \
            + "<h2>Directes</h2>" + links((LINKS + "directe/%s/" % c["codi"], c["nom"]) for c in CHANNELS) \
            + "<h2>Participa</h2>" + links((LINKS + "participa/continguts-usuari/%s/" % x["id"], x["titol"]) for x in WEB["participacio"])
    elif name == "actualitat":
        body = "<h2>Última hora</h2>" + links((link(x), x["titol"]) for x in latest({"noticia"}, 9) if x.get("ultima_hora")) \
            + "<h2>El més llegit</h2>" + links((link(x), x["titol"]) for x in latest({"noticia"}, 5, lambda x: x["visites"]))
    elif name == "player":  # the player core: what the app asks it to play, it resolves here and hands back as a playlist
        body = ("<script>window.android = {}; var core = {playerController: {sendCommand: function () {}},"
                " initAudioWithIdint: function (id) { resolve('idint=' + id); }, initAudioLiveWithIdint: function (id) {"
                " resolve('canal=' + id); }, destroy: function () {}, setAutoplay: function () {}, appVersion: function () {}, uniqueId: function () {}};"
                " function require() { return core; } function resolve(q) { fetch('/api/playlist.json?' + q).then("
                "function (r) { return r.text(); }).then(function (t) { tvcNativePlayer.readyPlaylist(t); }); }"
                " window.onload = function () { if (window.tvcNativePlayer) tvcNativePlayer.loaded(); };</script>")
    elif name == "info":
        body = "<p>Versió %s</p>" % escape(r.q.get("versio", "-"))
    elif name == "permestard":
        user = user_of(r.q.get("usuari_id") or r.cookie("sessio"))
        with LOCK:
            saved = [BY_ID[i] for _, i in LATER.get(user["username"], [])] if user else []
        body = links((link(x), x["titol"]) for x in saved) if user else "<p>Inicia la sessió per veure els teus continguts.</p>"
    elif name == "participa":
        body = links((LINKS + "participa/continguts-usuari/%s/" % x["id"], x["titol"]) for x in WEB["participacio"])
    elif name == "temps-previsio":
        days = [(datetime.now() + timedelta(days=n)).strftime(DAY) for n in range(3)]
        body = "<table><tr><th>Lloc</th>%s</tr>%s</table>" % ("".join("<th>%s</th>" % d for d in days), "".join(
            "<tr><td>%s</td>%s</tr>" % (escape(t["lloc"]), "".join("<td>%s, %d°/%d°</td>" % (
                escape(t["cel"]), t["max"] - n, t["min"] - n) for n in range(3))) for t in WEB["temps"]))
    elif name in ("temps-mapes", "temps-fotos"):
        body = "".join('<p><img src="%s" width="100%%" alt="%s"></p>' % (image(r.base, "%s-%d" % (name, n), 670, 378)["text"],
                                                                           escape(p["titol"])) for n in range(1 + (name == "temps-fotos")))
    return p["titol"], "<p>%s</p>%s" % (escape(p["text"]), body)


def png(name):
    """A solid placeholder PNG, sized by the name's _WxH suffix, its colour taken from the name."""
    size = re.search(r"_(\d+)x(\d+)$", name)
    w, h = (min(int(v), 2048) or 1 for v in size.groups()) if size else (64, 64)
    colour = [(40, 90, 160), (160, 60, 50), (50, 130, 80), (120, 80, 150), (90, 90, 90)][zlib.crc32(name.encode()) % 5]
    chunk = lambda kind, data: struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data))
    raw = (b"\0" + bytes(colour) * w) * h
    return b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", w, h, 8, 2, 0, 0, 0)) \
        + chunk(b"IDAT", zlib.compress(raw)) + chunk(b"IEND", b"")


def tone(seconds, hz):
    out, rate = io.BytesIO(), 8000
    with wave.open(out, "wb") as w:  # a tone, 8-bit mono
        w.setnchannels(1), w.setsampwidth(1), w.setframerate(rate)
        w.writeframes(bytes(int(128 + 60 * math.sin(2 * math.pi * hz * n / rate)) for n in range(seconds * rate)))
    return out.getvalue(), "audio/wav"


def media_file(r, item_id, ext):
    x = find(item_id, {"audio"} if ext == "wav" else {"video"})
    if ext == "vtt":
        return ("WEBVTT\n\n00:00:00.000 --> 00:00:05.000\n%s\n" % x["titol"]).encode(), "text/vtt; charset=utf-8"
    return tone(20, 220 + int(item_id) % 7 * 55)


def radio(code):
    c = next((c for c in CHANNELS if c["codi"] == code and c["tipus"] == "radio"), None)
    if not c:
        raise Fail(404, "no such radio channel: %s" % code)
    return c


def live_stream(r, code, ext):
    """A radio channel's stream list (M3U, relative entry) and its stream, 30 s of the channel's tone."""
    radio(code)
    return (("#EXTM3U\n#EXTINF:-1,%s\n%s.wav\n" % (code, code)).encode(), "audio/x-mpegurl") if ext == "m3u" else tone(30, 330)


def playlist(r):
    """What the player core page hands the app (tvcNativePlayer.readyPlaylist) for an audio (idint) or a live
    radio channel (canal): the metadata, the Adobe media asset ("HB") and the elements to play, a live channel's
    stream list after a VAST pre-roll."""
    if r.q.get("canal"):
        c = radio(r.q["canal"])
        x, title, subtitle = None, c["nom"], on_air(c)[0]["titol_programa"]
        elements = [{"type": 1, "url": "%sads/vast.xml?t=$(tmstmp)" % r.base},
                    {"type": 0, "url": "%smedia/directe/%s.m3u" % (r.base, c["codi"])}]
    else:
        x = find(r.q.get("idint"), {"audio"})
        c, title, subtitle = radio(BY_ID[x["programa"]]["canal"]), x["titol"], BY_ID[x["programa"]]["titol"]
        elements = [{"type": 0, "url": "%smedia/%s.wav" % (r.base, x["id"])}]
    media_id = x["id"] if x else c["codi"]
    return {"titol": title, "subtitol": subtitle, "data": (when(x) if x else datetime.now()).strftime(DAY),
            "categoriaTematica": SECTIONS[x["seccio"]]["titol"] if x else "", "promo": "", "isLive": not x,
            "tipusContingut": x["tc"] if x else "DIR", "emissora": c["nom"], "idInt": int(x["id"]) if x else 0,
            "categoriaRanking": "", "format": "audio", "elementsCast": [], "elements": elements,
            "HB": {"compte": "standin", "id": media_id, "nom": title, "durada": 0 if not x else 20, "directe": not x,
                   "tipus": "audio", "reproductor": "app", "parametres": {"eVar10": media_id,
                                                                          "eVar20": "Diferit" if x else "Directe"}}}


def vast(r):
    """A VAST 3 inline pre-roll of 15 s whose impression and tracking point back here."""
    tracking = "".join('<Tracking event="%s"><![CDATA[%sads/track/%s]]></Tracking>' % (e, r.base, e)
                       for e in ("start", "firstQuartile", "midpoint", "thirdQuartile", "complete"))
    return ('<?xml version="1.0" encoding="UTF-8"?><VAST version="3.0"><Ad id="1"><InLine><AdTitle>Anunci</AdTitle>'
            '<Impression><![CDATA[%sads/track/impression]]></Impression><Creatives><Creative><Linear>'
            '<Duration>00:00:15</Duration><TrackingEvents>%s</TrackingEvents><MediaFiles>'
            '<MediaFile type="audio/wav"><![CDATA[%smedia/anunci.wav]]></MediaFile></MediaFiles></Linear></Creative>'
            '</Creatives></InLine></Ad></VAST>' % (r.base, tracking, r.base)).encode(), "application/xml; charset=utf-8"


def html(title_body):
    title, body = title_body
    return ('<!DOCTYPE html><html lang="ca"><head><meta charset="utf-8"><meta name="viewport" '
            'content="width=device-width, initial-scale=1"><title>%s</title></head><body><h1>%s</h1>%s</body></html>'
            % (escape(title), escape(title), body)).encode(), "text/html; charset=utf-8"


ROUTES = [
    (r"/conf/noticies\.xml", catalogue),
    (r"/api/(noticies|videos|audios|audiovisuals|programes|cerca)", listing),
    (r"/api/noticia/(\d+)\.json", news_detail),
    (r"/api/media\.json", media_detail),
    (r"/api/programa\.json", show_detail),
    (r"/api/directes\.json", live),
    (r"/api/directes/destacats\.json", featured),
    (r"/api/logos\.json", logos),
    (r"/api/usuari/(login|check|refresh|logout)", account),
    (r"/api/permestard/(afegir|treure|consulta)", later),
    (r"/api/(menu|mvp|status|geo|avis-login|versio)\.json", config),
    (r"/init/mvp", player_init),
    (r"/web/(noticia|programa)/(\d+)\.html", lambda r, *a: html(page(r, *a))),
    (r"/web/([a-z-]+)\.html", lambda r, name: html(page(r, name))),
    (r"/img/([\w.-]+)\.png", lambda r, name: (png(name), "image/png")),
    (r"/media/(\d+)\.(wav|vtt)", media_file),
    (r"/media/directe/(\w+)\.(m3u|wav)", live_stream),
    (r"/media/anunci\.wav", lambda r: tone(15, 660)),
    (r"/api/playlist\.json", playlist),
    (r"/ads/vast\.xml", vast),
    (r"/ads/track/(\w+)", lambda r, event: (b"", "text/plain")),
]


class Handler(BaseHTTPRequestHandler):
    server_version = "ContentStandIn/1.0"

    def log_message(self, fmt, *args):
        if VERBOSE:
            super().log_message(fmt, *args)

    def do_GET(self):
        self.answer({})

    def do_POST(self):
        length = int(self.headers.get("Content-Length") or 0)
        self.answer(parse_qs(self.rfile.read(length).decode("utf-8"), keep_blank_values=True))

    def cookie(self, name):
        morsel = SimpleCookie(self.headers.get("Cookie", "")).get(name)
        return morsel.value if morsel else None

    def answer(self, form):
        url = urlsplit(self.path)
        path = re.sub("/+", "/", url.path)  # the app builds the player URL as base + "/" + path
        self.q = {k: v[-1] for k, v in list(parse_qs(url.query, keep_blank_values=True).items()) + list(form.items())}
        self.base = "http://%s/" % (self.headers.get("Host") or "127.0.0.1:%d" % self.server.server_port)
        self.cookies, status = [], 200
        try:
            route = next(((f, m.groups()) for p, f in ROUTES for m in [re.fullmatch(p, path)] if m), None)
            if not route:
                raise Fail(404, "no such path: " + path)
            result = route[0](self, *route[1])
        except Fail as e:
            status, result = e.status, {"error": str(e)}
        except ValueError as e:
            status, result = 400, {"error": str(e)}
        except Exception as e:  # a fault here still gets an answer
            status, result = 500, {"error": repr(e)}
        body, kind = result if isinstance(result, tuple) else (
            json.dumps(result, ensure_ascii=False).encode(), "application/json; charset=utf-8")
        self.send_response(status)
        self.send_header("Content-Type", kind)
        self.send_header("Content-Length", str(len(body)))
        for c in self.cookies:
            self.send_header("Set-Cookie", c)
        self.end_headers()
        self.wfile.write(body)


def main():
    global VERBOSE
    args = sys.argv[1:]
    VERBOSE = "--verbose" in args
    port = int(args[args.index("--port") + 1]) if "--port" in args else 8080
    server = ThreadingHTTPServer(("127.0.0.1", port), Handler)
    server.daemon_threads = True
    stop = threading.Event()
    signal.signal(signal.SIGTERM, lambda *_: stop.set())
    if stat.S_ISFIFO(os.fstat(0).st_mode):  # started by a test through a pipe: stop when it closes
        threading.Thread(target=lambda: (all(iter(lambda: os.read(0, 4096), b"")), stop.set()), daemon=True).start()
    threading.Thread(target=server.serve_forever, daemon=True).start()
    print("PORT %d" % server.server_port, flush=True)
    try:
        while not stop.wait(0.5):
            pass
    except KeyboardInterrupt:
        pass
    server.shutdown()
    server.server_close()


if __name__ == "__main__":
    main()
