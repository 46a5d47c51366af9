package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app server's web-page part (stand-in): the pages that tabs and links open (any other path), the
 * image upload that pages ask for (kept in memory, served again under /uploads/), the reports of
 * data/reports.json as page images (previewReportApi) and as PDF or Word files (exportReportApi),
 * and files to download (/files/<name>, text naming the file).
 */
final class WebApi {
    /** name -> bytes of the uploaded images */
    static final Map<String, byte[]> uploads = new ConcurrentHashMap<>();

    private WebApi() {
    }

    static void register(AppServer app, HttpServer http) {
        JsonObject reports = AppServer.load("reports");
        // every other path is a page (the tabs' and links' addresses)
        http.createContext("/", ex -> {
            String path = ex.getRequestURI().getPath();
            send(ex, "text/html;charset=UTF-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + path
                    + "</title></head><body><h1>" + path + "</h1></body></html>").getBytes(StandardCharsets.UTF_8));
        });
        http.createContext("/files/", ex -> {
            String name = ex.getRequestURI().getPath().substring("/files/".length());
            send(ex, "application/octet-stream", ("file " + name + "\n").getBytes(StandardCharsets.UTF_8));
        });
        http.createContext("/uploadImgApi", ex -> {
            byte[] image = filePart(ex);
            if (image == null) {
                app.reply(ex, "1", "没有图片", null);
                return;
            }
            String name = UUID.randomUUID() + ".jpg";
            uploads.put(name, image);
            JsonObject data = new JsonObject();
            data.addProperty("result", AppServer.OK);
            data.addProperty("url", "http://" + ex.getLocalAddress().getHostString() + ":" + ex.getLocalAddress().getPort()
                    + "/uploads/" + name);
            app.reply(ex, AppServer.OK, "", data);
        });
        http.createContext("/uploads/", ex -> {
            byte[] image = uploads.get(ex.getRequestURI().getPath().substring("/uploads/".length()));
            if (image == null) AppServer.send(ex, 404, "text/plain", new byte[0]);
            else send(ex, "image/jpeg", image);
        });
        http.createContext("/previewReportApi", ex -> {
            String reportNo = AppServer.query(ex).get("reportNo");
            JsonObject report = reportNo == null ? null : reports.getAsJsonObject(reportNo);
            if (report == null) {
                app.reply(ex, "1", "报告不存在", null);
                return;
            }
            JsonArray pages = new JsonArray();
            String base = "http://" + ex.getLocalAddress().getHostString() + ":" + ex.getLocalAddress().getPort();
            for (int i = 1; i <= report.get("pages").getAsInt(); i++) pages.add(base + "/img/" + reportNo + "-" + i + ".png");
            app.reply(ex, AppServer.OK, "", pages);
        });
        http.createContext("/exportReportApi", ex -> {
            Map<String, String> query = AppServer.query(ex);
            JsonObject report = query.get("reportNo") == null ? null : reports.getAsJsonObject(query.get("reportNo"));
            if (report == null) {
                AppServer.send(ex, 404, "text/plain", new byte[0]);
                return;
            }
            String text = query.get("reportNo") + " " + report.get("title").getAsString() + ", " + report.get("pages") + " pages";
            if ("word".equals(query.get("exportType"))) send(ex, "application/msword", rtf(text));
            else send(ex, "application/pdf", pdf(text));
        });
    }

    /** The bytes of the first file part of a multipart/form-data body, or null. */
    private static byte[] filePart(HttpExchange ex) throws IOException {
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        byte[] body = ex.getRequestBody().readAllBytes();
        int b = type.indexOf("boundary=");
        if (b < 0) return null;
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String boundary = "--" + type.substring(b + "boundary=".length()).replace("\"", "");
        int part = text.indexOf("filename=");
        if (part < 0) return null;
        int start = text.indexOf("\r\n\r\n", part) + 4;
        int end = text.indexOf("\r\n" + boundary, start);
        if (start < 4 || end < 0) return null;
        return text.substring(start, end).getBytes(StandardCharsets.ISO_8859_1);
    }

    /** A one-page PDF that shows the text. */
    static byte[] pdf(String text) {
        String content = "BT /F1 14 Tf 40 780 Td (" + text.replaceAll("[^\\x20-\\x7e]", "?").replace("(", "\\(")
                .replace(")", "\\)") + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** A Word-readable RTF document that shows the text. */
    static byte[] rtf(String text) {
        StringBuilder escaped = new StringBuilder();
        for (char c : text.toCharArray()) escaped.append(c < 128 ? String.valueOf(c) : "\\u" + (int) (short) c + "?");
        return ("{\\rtf1\\ansi\\deff0 {\\fonttbl {\\f0 Arial;}}\\f0\\fs28 " + escaped + "\\par}")
                .getBytes(StandardCharsets.US_ASCII);
    }

    private static void send(HttpExchange ex, String type, byte[] bytes) throws IOException {
        AppServer.send(ex, 200, type, bytes);
    }
}
