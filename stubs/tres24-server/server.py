#!/usr/bin/env python3
"""Stand-in for the older app's servers (Tres24 config, feeds, special, portals, pages, images, push
backend), which can't be had. Python stdlib only; listens on 127.0.0.1.

Every answer is computed from the request and the files in data/: the config's URLs point back at
this server (Host header), feeds are built from data/news.json filtered by section or kind and paged
(?page=N, 10 items a page), images are drawn from their name, and the push backend keeps each
device's registration.

    python3 server.py [--port N]     (--port 0 picks a free port; "PORT <n>" is printed first)
"""
import argparse
import json
import os
import struct
import sys
import threading
import zlib
from email.utils import format_datetime
from datetime import datetime, timezone
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse
from xml.sax.saxutils import escape, quoteattr

DATA = os.path.join(os.path.dirname(os.path.abspath(__file__)), "data")
PAGE_SIZE = 10
REGISTRATIONS = {}
LOCK = threading.Lock()


def load(name):
    with open(os.path.join(DATA, name), encoding="utf-8") as f:
        return json.load(f)


def png(name, width=160, height=120):
    """A solid image whose colour comes from its name."""
    h = zlib.crc32(name.encode())
    r, g, b = 60 + h % 160, 60 + (h >> 8) % 160, 60 + (h >> 16) % 160
    raw = b"".join(b"\x00" + bytes([r, g, b]) * width for _ in range(height))

    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data))
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", width, height, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(raw)) + chunk(b"IEND", b""))


def rss(base, title, items, page):
    start = (page - 1) * PAGE_SIZE
    out = ['<?xml version="1.0" encoding="UTF-8"?>',
           '<rss version="2.0" xmlns:media="http://search.yahoo.com/mrss/" '
           'xmlns:content="http://purl.org/rss/1.0/modules/content/" xmlns:dc="http://purl.org/dc/elements/1.1/">',
           "<channel><title>%s</title>" % escape(title)]
    for item in items[start:start + PAGE_SIZE]:
        date = datetime.fromisoformat(item["date"]).replace(tzinfo=timezone.utc)
        image = "%s/img/%s.png" % (base, item["id"])
        out.append("<item><guid>%s</guid><title>%s</title><link>%s/noticia/%s</link>" % (
            escape(item["id"]), escape(item["title"]), base, escape(item["id"])))
        out.append("<description>%s</description><pubDate>%s</pubDate><category>%s</category>" % (
            escape(item.get("description", "")), format_datetime(date), escape(item.get("category", "noticia"))))
        if item.get("content"):
            out.append("<content:encoded>%s</content:encoded>" % escape(item["content"]))
        if item.get("author"):
            out.append("<customItem><author>%s</author></customItem>" % escape(item["author"]))
        out.append('<media:thumbnail url=%s/><image>%s</image>' % (quoteattr(image), escape(image)))
        for n in range(item.get("photos", 0)):
            out.append('<media:content url="%s/img/%s-%d.png" medium="image"/>' % (base, item["id"], n + 1))
        out.append("</item>")
    out.append("</channel></rss>")
    return "\n".join(out)


def feed_items(path):
    """The items of a feed path: /noticies/<section>.xml, /videos.xml, /galeria.xml, /cameres.xml, /temps/<day>.xml."""
    news = load("news.json")
    parts = path.strip("/").rsplit(".", 1)[0].split("/")
    if parts[0] == "noticies" and len(parts) == 2:
        section = parts[1]
        if section == "portada":
            return "Destacats", [i for i in news if i.get("home")]
        return section, [i for i in news if section in i.get("sections", [])]
    if parts[0] in ("videos", "galeria", "cameres") and len(parts) == 1:
        return parts[0], [i for i in news if i.get("kind") == parts[0]]
    if parts[0] == "temps" and len(parts) == 2:
        return "temps " + parts[1], [i for i in news if "temps" in i.get("sections", []) and parts[1] in i.get("days", [parts[1]])]
    return None, None


class Handler(BaseHTTPRequestHandler):
    def base(self):
        return "http://" + (self.headers.get("Host") or "127.0.0.1:%d" % self.server.server_port)

    def answer(self, code, body, kind="text/xml; charset=utf-8"):
        data = body if isinstance(body, bytes) else body.encode(kind.split("charset=")[-1] if "charset=" in kind else "utf-8")
        self.send_response(code)
        self.send_header("Content-Type", kind)
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        if self.command != "HEAD":
            self.wfile.write(data)

    def do_HEAD(self):
        self.do_GET()

    def do_GET(self):
        url = urlparse(self.path)
        query = parse_qs(url.query)
        path = url.path
        base = self.base()
        if path == "/config.xml":
            config = load("config.json")
            body = "".join("<%s>%s</%s>" % (k, escape(str(v).replace("{BASE}", base)), k) for k, v in config.items())
            return self.answer(200, '<?xml version="1.0" encoding="UTF-8"?><config>%s</config>' % body)
        if path == "/especial.xml":
            special = load("special.json")
            body = "".join("<%s>%s</%s>" % (k, escape(v.replace("{BASE}", base)), k) for k, v in special.items())
            return self.answer(200, '<?xml version="1.0" encoding="ISO-8859-1"?><especial>%s</especial>' % body,
                               "text/xml; charset=ISO-8859-1")
        if path == "/portals.xml":
            items = "".join('<item idint=%s nom=%s logo=%s url=%s/>' % (
                quoteattr(p["id"]), quoteattr(p["name"]), quoteattr("%s/img/portal-%s.png" % (base, p["id"])),
                quoteattr(base.split("//", 1)[1] + "/portal/" + p["id"])) for p in load("portals.json"))
            return self.answer(200, '<?xml version="1.0" encoding="ISO-8859-1"?><portals>%s</portals>' % items,
                               "text/xml; charset=ISO-8859-1")
        if path.startswith("/img/") and path.endswith(".png"):
            return self.answer(200, png(path[5:-4]), "image/png")
        if path.startswith("/pages/"):
            name = os.path.basename(path)
            file = os.path.join(DATA, "pages", name)
            if os.path.isfile(file):
                with open(file, encoding="utf-8") as f:
                    return self.answer(200, f.read().replace("{BASE}", base), "text/html; charset=utf-8")
        if path.startswith("/noticia/"):
            for item in load("news.json"):
                if item["id"] == path[9:]:
                    return self.answer(200, "<html><body><h1>%s</h1>%s</body></html>" % (
                        escape(item["title"]), item.get("content", "")), "text/html; charset=utf-8")
        if path == "/push":
            reg = query.get("regId", [""])[0]
            with LOCK:
                state = REGISTRATIONS.get(reg)
            return self.answer(200 if state is not None else 404, json.dumps({"regId": reg, "register": state}),
                               "application/json")
        title, items = feed_items(path)
        if items is not None:
            page = int(query.get("page", ["1"])[0])
            return self.answer(200, rss(base, title, items, page))
        self.answer(404, "not found", "text/plain; charset=utf-8")

    def do_POST(self):
        url = urlparse(self.path)
        query = parse_qs(url.query)
        if url.path == "/push" and query.get("regId"):
            with LOCK:
                REGISTRATIONS[query["regId"][0]] = query.get("register", ["true"])[0] == "true"
            return self.answer(200, json.dumps({"ok": True}), "application/json")
        self.answer(404, "not found", "text/plain; charset=utf-8")

    def log_message(self, fmt, *args):
        sys.stderr.write("tres24-server: " + fmt % args + "\n")


def main():
    parser = argparse.ArgumentParser(description=__doc__.splitlines()[0])
    parser.add_argument("--port", type=int, default=8024)
    args = parser.parse_args()
    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    print("PORT %d" % server.server_port, flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
