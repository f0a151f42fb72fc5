// Part of the stand-in server: two small book sites, each with a library of its own (one title is
// in both), their search, explore, book, table-of-contents and chapter pages, and the book
// sources that describe them.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class BookSites {
    static final class Book {
        final int id;
        final String name;
        final String author;
        final String kind;
        final String intro;
        final int chapters;

        Book(int id, String name, String author, String kind, String intro, int chapters) {
            this.id = id;
            this.name = name;
            this.author = author;
            this.kind = kind;
            this.intro = intro;
            this.chapters = chapters;
        }
    }

    static final class Site {
        final String key;
        final String name;
        final String[] kinds;
        final List<Book> books = new ArrayList<>();

        Site(String key, String name, String... kinds) {
            this.key = key;
            this.name = name;
            this.kinds = kinds;
        }
    }

    private final AppServer server;
    final List<Site> sites = new ArrayList<>();

    BookSites(AppServer server) {
        this.server = server;
        Site a = new Site("site1", "青竹书屋", "玄幻", "都市");
        a.books.add(new Book(1, "山海行记", "林青", "玄幻", "少年背剑出山，一路行过山海。", 3));
        a.books.add(new Book(2, "星河旧梦", "苏白", "玄幻", "星河之下，旧梦未醒。", 2));
        a.books.add(new Book(3, "城南小巷", "陈默", "都市", "城南的小巷里藏着许多故事。", 2));
        a.books.add(new Book(4, "归雁·外传", "他人", "都市", "归雁故事之外的另一段旅程。", 2));
        a.books.add(new Book(5, "雁声", "白鹭", "都市", "雁声远去，城中灯火依旧。", 2));
        Site b = new Site("site2", "松风阁", "武侠", "玄幻");
        b.books.add(new Book(1, "山海行记", "林青", "玄幻", "背剑少年行山海，本站整理版。", 3));
        b.books.add(new Book(2, "剑影江湖", "萧远", "武侠", "一剑光寒十九州。", 2));
        b.books.add(new Book(3, "归雁", "白鹭", "武侠", "雁字回时，故人已远。", 2));
        b.books.add(new Book(4, "雁声·外传", "他人", "武侠", "雁声之外，江湖另有传闻。", 2));
        sites.add(a);
        sites.add(b);
    }

    JsonArray bookSources() {
        JsonArray list = new JsonArray();
        for (Site s : sites) {
            String base = server.host() + s.key;
            JsonObject o = new JsonObject();
            o.addProperty("bookSourceUrl", base);
            o.addProperty("bookSourceName", s.name);
            o.addProperty("searchUrl", base + "/search?key={{key}}");
            StringBuilder explore = new StringBuilder();
            for (int i = 0; i < s.kinds.length; i++) {
                if (i > 0) explore.append('\n');
                explore.append(s.kinds[i]).append("::").append(base).append("/kind/").append(i + 1);
            }
            o.addProperty("exploreUrl", explore.toString());
            JsonObject list1 = new JsonObject();
            list1.addProperty("bookList", "div.book");
            list1.addProperty("name", "a.name");
            list1.addProperty("author", "span.author");
            list1.addProperty("kind", "span.kind");
            list1.addProperty("intro", "p.intro");
            list1.addProperty("lastChapter", "span.last");
            list1.addProperty("bookUrl", "a.name@href");
            o.add("ruleSearch", list1);
            o.add("ruleExplore", list1);
            JsonObject info = new JsonObject();
            info.addProperty("name", "h1");
            info.addProperty("author", "span.author");
            info.addProperty("kind", "span.kind");
            info.addProperty("intro", "p.intro");
            info.addProperty("lastChapter", "span.last");
            info.addProperty("coverUrl", "img.cover@src");
            info.addProperty("tocUrl", "a.toc@href");
            o.add("ruleBookInfo", info);
            JsonObject toc = new JsonObject();
            toc.addProperty("chapterList", "ul.toc a");
            toc.addProperty("chapterName", "text");
            toc.addProperty("chapterUrl", "@href");
            o.add("ruleToc", toc);
            JsonObject content = new JsonObject();
            content.addProperty("content", "div#content");
            o.add("ruleContent", content);
            list.add(o);
        }
        return list;
    }

    /** Serves /siteN/...; false when the path is not a site's. */
    boolean handle(HttpExchange ex, String path, Map<String, String> form) throws IOException {
        for (Site s : sites) {
            String prefix = "/" + s.key + "/";
            if (!path.startsWith(prefix)) continue;
            String[] p = path.substring(prefix.length()).split("/");
            String page = null;
            if (p[0].equals("search")) {
                String key = form.getOrDefault("key", "");
                List<Book> found = new ArrayList<>();
                for (Book b : s.books) {
                    if (!key.isEmpty() && (b.name.contains(key) || b.author.contains(key))) found.add(b);
                }
                page = list(s, "搜索：" + key, found);
            } else if (p[0].equals("kind") && p.length == 2) {
                int k = Integer.parseInt(p[1]) - 1;
                List<Book> found = new ArrayList<>();
                for (Book b : s.books) if (k < s.kinds.length && b.kind.equals(s.kinds[k])) found.add(b);
                page = list(s, k < s.kinds.length ? s.kinds[k] : "", found);
            } else if (p[0].equals("cover") && p.length == 2) {
                // Every book's cover on a site is the same small PNG with only the site key drawn
                // on it, not a picture of that book.
                AppServer.send(ex, 200, "image/png", Captcha.png(s.key));
                return true;
            } else if (p[0].equals("book") && p.length >= 2) {
                Book b = book(s, p[1]);
                if (b != null && p.length == 2) page = info(s, b);
                else if (b != null && p.length == 3 && p[2].equals("toc")) page = toc(s, b);
                else if (b != null && p.length == 3) page = chapter(b, p[2].replace(".html", ""));
            }
            if (page == null) return false;
            AppServer.send(ex, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
            return true;
        }
        return false;
    }

    private static Book book(Site s, String id) {
        for (Book b : s.books) if (String.valueOf(b.id).equals(id)) return b;
        return null;
    }

    private String list(Site s, String title, List<Book> books) {
        StringBuilder sb = new StringBuilder("<html><body><h2>").append(title).append("</h2>");
        for (Book b : books) {
            sb.append("<div class=\"book\"><a class=\"name\" href=\"/").append(s.key).append("/book/").append(b.id)
                    .append("\">").append(b.name).append("</a><span class=\"author\">").append(b.author)
                    .append("</span><span class=\"kind\">").append(b.kind).append("</span><span class=\"last\">第")
                    .append(b.chapters).append("章</span><p class=\"intro\">").append(b.intro).append("</p></div>");
        }
        return sb.append("</body></html>").toString();
    }

    private String info(Site s, Book b) {
        return "<html><body><img class=\"cover\" src=\"/" + s.key + "/cover/" + b.id + ".png\"><h1>" + b.name
                + "</h1><span class=\"author\">" + b.author + "</span><span class=\"kind\">" + b.kind
                + "</span><span class=\"last\">第" + b.chapters + "章</span><p class=\"intro\">" + b.intro
                + "</p><a class=\"toc\" href=\"/" + s.key + "/book/" + b.id + "/toc\">目录</a></body></html>";
    }

    private String toc(Site s, Book b) {
        StringBuilder sb = new StringBuilder("<html><body><ul class=\"toc\">");
        for (int i = 1; i <= b.chapters; i++) {
            sb.append("<li><a href=\"/").append(s.key).append("/book/").append(b.id).append('/').append(i)
                    .append(".html\">第").append(i).append("章</a></li>");
        }
        return sb.append("</ul></body></html>").toString();
    }

    private static String chapter(Book b, String n) {
        int i = Integer.parseInt(n);
        if (i < 1 || i > b.chapters) return null;
        StringBuilder sb = new StringBuilder("<html><body><h3>第").append(i).append("章</h3><div id=\"content\">");
        // Chapter text is fixed: 40 paragraphs that each repeat the book's name, the chapter and
        // paragraph number, and the book's intro.
        for (int line = 1; line <= 40; line++) {
            sb.append("<p>《").append(b.name).append("》第").append(i).append("章第").append(line)
                    .append("段：").append(b.intro).append("</p>");
        }
        return sb.append("</div></body></html>").toString();
    }
}
