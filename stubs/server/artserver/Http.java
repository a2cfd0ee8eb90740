package artserver;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * A small HTTP/1.1 server on a plain ServerSocket.
 *
 * com.sun.net.httpserver cannot be used here: it parses the request target with java.net.URI and
 * answers 400 to what the app really sends. Parameters declared with encoded = true reach the wire
 * unescaped, so the interests call carries a raw JSON array ({, }, [ and ]) and a password may carry
 * a bare '%'. This parser takes the request line as it comes, allows long lines, reads bodies of
 * fixed length or chunked, keeps connections alive, and parses query strings, url-encoded forms and
 * multipart bodies the way PHP does ('+' is a space, a broken %-escape is kept as it is).
 */
final class Http {

    /** Handles one request; must call one of the Response send methods. */
    interface Handler {
        void handle(Request request, Response response) throws IOException;
    }

    /** A file part of a multipart body. */
    static final class Upload {
        final String field;
        final String fileName;
        final byte[] data;

        Upload(String field, String fileName, byte[] data) {
            this.field = field;
            this.fileName = fileName;
            this.data = data;
        }
    }

    static final class Request {
        String method;
        String path;
        String rawQuery = "";
        final Map<String, String> headers = new LinkedHashMap<>();
        byte[] body = new byte[0];
        /** Query, form and multipart text fields, decoded, in arrival order per name. */
        final Map<String, List<String>> params = new LinkedHashMap<>();
        /** The same fields exactly as they were on the wire (no decoding at all). */
        final Map<String, List<String>> rawParams = new LinkedHashMap<>();
        final List<Upload> uploads = new ArrayList<>();

        /** First value of the field, or null when absent. */
        String param(String name) {
            // A repeated field gives its first value here, whereas PHP's $_GET and $_POST keep the
            // last one, so "x=1&x=2" yields "1" in this stub but "2" in PHP.
            List<String> values = params.get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        List<String> params(String name) {
            List<String> values = params.get(name);
            return values == null ? Collections.emptyList() : values;
        }

        String rawParam(String name) {
            List<String> values = rawParams.get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        String header(String name) {
            return headers.get(name.toLowerCase(Locale.ROOT));
        }

        void addParam(String name, String raw, String decoded) {
            params.computeIfAbsent(name, k -> new ArrayList<>()).add(decoded);
            rawParams.computeIfAbsent(name, k -> new ArrayList<>()).add(raw);
        }
    }

    static final class Response {
        private final OutputStream out;
        private final boolean head;
        boolean sent;
        boolean close;

        Response(OutputStream out, boolean head) {
            this.out = out;
            this.head = head;
        }

        void send(int status, String contentType, byte[] body) throws IOException {
            Map<String, String> headers = new LinkedHashMap<>();
            headers.put("Content-Type", contentType);
            sendHeaders(status, headers, body.length);
            if (!head) {
                out.write(body);
            }
            out.flush();
        }

        /** Sends a file, or the byte range asked for in a Range header (single ranges only). */
        void sendFile(java.io.File file, String contentType, String range) throws IOException {
            long length = file.length();
            long start = 0;
            long end = length - 1;
            int status = 200;
            Map<String, String> headers = new LinkedHashMap<>();
            headers.put("Content-Type", contentType);
            headers.put("Accept-Ranges", "bytes");
            if (range != null && range.startsWith("bytes=") && !range.contains(",")) {
                String spec = range.substring(6).trim();
                int dash = spec.indexOf('-');
                try {
                    if (dash == 0) {
                        long suffix = Long.parseLong(spec.substring(1));
                        start = Math.max(0, length - suffix);
                    } else if (dash > 0) {
                        start = Long.parseLong(spec.substring(0, dash));
                        if (dash < spec.length() - 1) {
                            end = Math.min(end, Long.parseLong(spec.substring(dash + 1)));
                        }
                    }
                    if (start >= length || start > end) {
                        headers.put("Content-Range", "bytes */" + length);
                        sendHeaders(416, headers, 0);
                        out.flush();
                        return;
                    }
                    status = 206;
                    headers.put("Content-Range", "bytes " + start + "-" + end + "/" + length);
                } catch (NumberFormatException e) {
                    start = 0;
                    end = length - 1;
                }
            }
            long count = length == 0 ? 0 : end - start + 1;
            sendHeaders(status, headers, count);
            if (!head && count > 0) {
                try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
                    raf.seek(start);
                    byte[] buffer = new byte[64 * 1024];
                    long left = count;
                    while (left > 0) {
                        int n = raf.read(buffer, 0, (int) Math.min(buffer.length, left));
                        if (n < 0) {
                            break;
                        }
                        out.write(buffer, 0, n);
                        left -= n;
                    }
                }
            }
            out.flush();
        }

        private void sendHeaders(int status, Map<String, String> headers, long length) throws IOException {
            StringBuilder sb = new StringBuilder();
            sb.append("HTTP/1.1 ").append(status).append(' ').append(reason(status)).append("\r\n");
            for (Map.Entry<String, String> e : headers.entrySet()) {
                sb.append(e.getKey()).append(": ").append(e.getValue()).append("\r\n");
            }
            sb.append("Content-Length: ").append(length).append("\r\n");
            sb.append("Connection: ").append(close ? "close" : "keep-alive").append("\r\n\r\n");
            out.write(sb.toString().getBytes(StandardCharsets.ISO_8859_1));
            sent = true;
        }

        private static String reason(int status) {
            switch (status) {
                case 200: return "OK";
                case 206: return "Partial Content";
                case 400: return "Bad Request";
                case 404: return "Not Found";
                case 413: return "Payload Too Large";
                case 416: return "Range Not Satisfiable";
                default: return status >= 500 ? "Server Error" : "Status";
            }
        }
    }

    private static final int MAX_LINE = 16 * 1024 * 1024;
    private static final long MAX_BODY = 512L * 1024 * 1024;

    private final ServerSocket serverSocket;
    private final Handler handler;
    private final ExecutorService pool;
    private final List<Socket> open = Collections.synchronizedList(new ArrayList<>());
    private volatile boolean running = true;

    Http(int port, Handler handler) throws IOException {
        this.serverSocket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        this.handler = handler;
        this.pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "artserver-http");
            t.setDaemon(true);
            return t;
        });
        Thread acceptor = new Thread(this::acceptLoop, "artserver-accept");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    int port() {
        return serverSocket.getLocalPort();
    }

    void stop() {
        running = false;
        try {
            serverSocket.close();
        } catch (IOException ignored) {
        }
        synchronized (open) {
            for (Socket s : open) {
                try {
                    s.close();
                } catch (IOException ignored) {
                }
            }
        }
        pool.shutdownNow();
        try {
            pool.awaitTermination(2, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private void acceptLoop() {
        while (running) {
            try {
                Socket socket = serverSocket.accept();
                open.add(socket);
                pool.execute(() -> serve(socket));
            } catch (IOException e) {
                if (!running) {
                    return;
                }
            } catch (java.util.concurrent.RejectedExecutionException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        try (Socket s = socket) {
            s.setSoTimeout(120_000);
            InputStream in = new BufferedInputStream(s.getInputStream(), 64 * 1024);
            OutputStream out = new java.io.BufferedOutputStream(s.getOutputStream(), 64 * 1024);
            while (running) {
                String requestLine = readLine(in);
                if (requestLine == null) {
                    return;
                }
                if (requestLine.isEmpty()) {
                    continue;
                }
                Request request = new Request();
                String[] parts = requestLine.split(" ");
                if (parts.length < 2) {
                    Response bad = new Response(out, false);
                    bad.close = true;
                    bad.send(400, "text/plain", "bad request line".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                request.method = parts[0].toUpperCase(Locale.ROOT);
                // The target is everything between the method and the protocol, spaces included.
                String version = parts.length >= 3 ? parts[parts.length - 1] : "HTTP/1.0";
                String target = parts.length >= 3
                        ? requestLine.substring(parts[0].length() + 1, requestLine.length() - version.length() - 1)
                        : parts[1];
                readHeaders(in, request);
                boolean keepAlive = version.equalsIgnoreCase("HTTP/1.1")
                        ? !"close".equalsIgnoreCase(request.header("Connection"))
                        : "keep-alive".equalsIgnoreCase(request.header("Connection"));
                if ("100-continue".equalsIgnoreCase(request.header("Expect"))) {
                    out.write("HTTP/1.1 100 Continue\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                    out.flush();
                }
                Response response = new Response(out, request.method.equals("HEAD"));
                response.close = !keepAlive;
                try {
                    request.body = readBody(in, request);
                } catch (IllegalStateException tooLarge) {
                    response.close = true;
                    response.send(413, "text/plain", tooLarge.getMessage().getBytes(StandardCharsets.UTF_8));
                    return;
                }
                int q = target.indexOf('?');
                String rawPath = q < 0 ? target : target.substring(0, q);
                if (rawPath.startsWith("http://") || rawPath.startsWith("https://")) {
                    int slash = rawPath.indexOf('/', rawPath.indexOf("//") + 2);
                    rawPath = slash < 0 ? "/" : rawPath.substring(slash);
                }
                request.path = percentDecode(rawPath, false);
                request.rawQuery = q < 0 ? "" : target.substring(q + 1);
                int hash = request.rawQuery.indexOf('#');
                if (hash >= 0) {
                    request.rawQuery = request.rawQuery.substring(0, hash);
                }
                parseUrlEncoded(request.rawQuery, request);
                parseBody(request);
                try {
                    handler.handle(request, response);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    if (!response.sent) {
                        response.send(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
                    }
                }
                if (!response.sent) {
                    response.send(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                }
                if (response.close) {
                    return;
                }
            }
        } catch (SocketException | EOFException | java.net.SocketTimeoutException ignored) {
            // client went away
        } catch (IOException e) {
            if (running) {
                System.err.println("artserver: " + e);
            }
        } finally {
            open.remove(socket);
        }
    }

    /** Reads one line ending in LF (CR stripped); null at end of stream before any byte. */
    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream(256);
        int c;
        while ((c = in.read()) != -1) {
            if (c == '\n') {
                break;
            }
            line.write(c);
            if (line.size() > MAX_LINE) {
                throw new IOException("line too long");
            }
        }
        if (c == -1 && line.size() == 0) {
            return null;
        }
        byte[] bytes = line.toByteArray();
        int len = bytes.length;
        if (len > 0 && bytes[len - 1] == '\r') {
            len--;
        }
        return new String(bytes, 0, len, StandardCharsets.ISO_8859_1);
    }

    private static void readHeaders(InputStream in, Request request) throws IOException {
        String line;
        while ((line = readLine(in)) != null && !line.isEmpty()) {
            int colon = line.indexOf(':');
            if (colon > 0) {
                request.headers.put(line.substring(0, colon).trim().toLowerCase(Locale.ROOT),
                        line.substring(colon + 1).trim());
            }
        }
    }

    private static byte[] readBody(InputStream in, Request request) throws IOException {
        String te = request.header("Transfer-Encoding");
        if (te != null && te.toLowerCase(Locale.ROOT).contains("chunked")) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            while (true) {
                String sizeLine = readLine(in);
                if (sizeLine == null) {
                    throw new EOFException();
                }
                int semi = sizeLine.indexOf(';');
                long size = Long.parseLong((semi < 0 ? sizeLine : sizeLine.substring(0, semi)).trim(), 16);
                if (size == 0) {
                    String trailer;
                    while ((trailer = readLine(in)) != null && !trailer.isEmpty()) {
                        // trailers are ignored
                    }
                    return body.toByteArray();
                }
                if (body.size() + size > MAX_BODY) {
                    throw new IllegalStateException("body too large");
                }
                body.write(readFully(in, (int) size));
                readLine(in);
            }
        }
        String cl = request.header("Content-Length");
        if (cl == null) {
            return new byte[0];
        }
        long length = Long.parseLong(cl.trim());
        if (length > MAX_BODY) {
            throw new IllegalStateException("body too large");
        }
        return readFully(in, (int) length);
    }

    private static byte[] readFully(InputStream in, int length) throws IOException {
        byte[] data = new byte[length];
        int off = 0;
        while (off < length) {
            int n = in.read(data, off, length - off);
            if (n < 0) {
                throw new EOFException();
            }
            off += n;
        }
        return data;
    }

    private static void parseBody(Request request) {
        String type = request.header("Content-Type");
        if (type == null || request.body.length == 0) {
            return;
        }
        String lower = type.toLowerCase(Locale.ROOT);
        if (lower.startsWith("application/x-www-form-urlencoded")) {
            parseUrlEncoded(new String(request.body, StandardCharsets.ISO_8859_1), request);
        } else if (lower.startsWith("multipart/")) {
            String boundary = headerParam(type, "boundary");
            if (boundary != null) {
                parseMultipart(request, boundary);
            }
        }
    }

    static void parseUrlEncoded(String query, Request request) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String rawName = eq < 0 ? pair : pair.substring(0, eq);
            String rawValue = eq < 0 ? "" : pair.substring(eq + 1);
            request.addParam(percentDecode(rawName, true), rawValue, percentDecode(rawValue, true));
        }
    }

    /**
     * Decodes %XX escapes (as UTF-8) and, if plusIsSpace, '+' to ' '. An escape that is not two hex
     * digits stays as it is, as PHP's urldecode leaves it. The input is taken as ISO-8859-1 bytes.
     */
    static String percentDecode(String s, boolean plusIsSpace) {
        ByteArrayOutputStream out = new ByteArrayOutputStream(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '+' && plusIsSpace) {
                out.write(' ');
            } else if (c == '%' && i + 2 < s.length() && hex(s.charAt(i + 1)) >= 0 && hex(s.charAt(i + 2)) >= 0) {
                out.write(hex(s.charAt(i + 1)) * 16 + hex(s.charAt(i + 2)));
                i += 2;
            } else {
                out.write(c & 0xff);
            }
        }
        // Bytes that are not valid UTF-8 become U+FFFD replacement characters in the Java String,
        // whereas PHP's urldecode returns the raw bytes unchanged.
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static int hex(char c) {
        if (c >= '0' && c <= '9') {
            return c - '0';
        }
        if (c >= 'a' && c <= 'f') {
            return c - 'a' + 10;
        }
        if (c >= 'A' && c <= 'F') {
            return c - 'A' + 10;
        }
        return -1;
    }

    private static String headerParam(String header, String name) {
        for (String piece : header.split(";")) {
            String p = piece.trim();
            int eq = p.indexOf('=');
            if (eq > 0 && p.substring(0, eq).trim().equalsIgnoreCase(name)) {
                String v = p.substring(eq + 1).trim();
                if (v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"")) {
                    v = v.substring(1, v.length() - 1);
                }
                return v;
            }
        }
        return null;
    }

    private static void parseMultipart(Request request, String boundary) {
        byte[] body = request.body;
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int partStart = pos + delimiter.length;
            if (partStart + 1 < body.length && body[partStart] == '-' && body[partStart + 1] == '-') {
                return;
            }
            // skip the CRLF after the delimiter
            partStart = skipLineEnd(body, partStart);
            int next = indexOf(body, delimiter, partStart);
            if (next < 0) {
                return;
            }
            int partEnd = next;
            if (partEnd >= 2 && body[partEnd - 2] == '\r' && body[partEnd - 1] == '\n') {
                partEnd -= 2;
            } else if (partEnd >= 1 && body[partEnd - 1] == '\n') {
                partEnd -= 1;
            }
            readPart(request, body, partStart, partEnd);
            pos = next;
        }
    }

    private static int skipLineEnd(byte[] b, int i) {
        if (i < b.length && b[i] == '\r') {
            i++;
        }
        if (i < b.length && b[i] == '\n') {
            i++;
        }
        return i;
    }

    private static void readPart(Request request, byte[] body, int start, int end) {
        String name = null;
        String fileName = null;
        int i = start;
        while (i < end) {
            int lineEnd = i;
            while (lineEnd < end && body[lineEnd] != '\n') {
                lineEnd++;
            }
            int textEnd = lineEnd > i && body[lineEnd - 1] == '\r' ? lineEnd - 1 : lineEnd;
            String line = new String(body, i, textEnd - i, StandardCharsets.UTF_8);
            i = Math.min(end, lineEnd + 1);
            if (line.isEmpty()) {
                break;
            }
            int colon = line.indexOf(':');
            if (colon > 0 && line.substring(0, colon).trim().equalsIgnoreCase("Content-Disposition")) {
                String value = line.substring(colon + 1);
                name = headerParam(value, "name");
                fileName = headerParam(value, "filename");
            }
        }
        if (name == null) {
            return;
        }
        byte[] data = java.util.Arrays.copyOfRange(body, Math.min(i, end), end);
        if (fileName != null) {
            request.uploads.add(new Upload(name, fileName, data));
        } else {
            String value = new String(data, StandardCharsets.UTF_8);
            request.addParam(name, value, value);
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
