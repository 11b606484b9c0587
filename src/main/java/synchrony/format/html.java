/*
 * Parses an HTML fragment into a tree of plain maps and strings, and renders such a tree back to
 * HTML. parse scans the string once and keeps open elements on a stack of Open objects. Text
 * gathers in a buffer and is flushed into the top element's children when markup starts. Start
 * tags push an element unless it is void or self-closing, end tags pop up to the matching element,
 * and whatever is still open at the end is closed. Entities are decoded in text and attribute
 * values; comments and other "<!" declarations are dropped. render walks the tree and escapes text
 * and attributes. html$u holds the key names, void tags and entity table that both sides share.
 */
package synchrony.format;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Map;
import java.util.Set;

// (ns synchrony.format.html)
final class html$loading__5340__auto____1 extends AFunction {
    public Object invoke() {
        // The finally block pops the loader binding even if refer throws.
        Var.pushThreadBindings(RT.mapUniqueKeys(clojure.lang.Compiler.LOADER, getClass().getClassLoader()));
        try {
            ((IFn) RT.var("clojure.core", "refer").getRawRoot()).invoke(Symbol.intern("clojure.core"));
            return null;
        } finally {
            Var.popThreadBindings();
        }
    }
}

// (commute @#'clojure.core/*loaded-libs* conj 'synchrony.format.html)
final class html$fn__3 extends AFunction {
    public Object invoke() {
        // commute works only in a transaction; html__init runs this function through
        // LockingTransaction.
        return ((IFn) RT.var("clojure.core", "commute").getRawRoot()).invoke(
                RT.var("clojure.core", "*loaded-libs*").getRawRoot(),
                RT.var("clojure.core", "conj").getRawRoot(), Symbol.intern("synchrony.format.html"));
    }
}

/** An element node is {"tag" t "attrs" {..} "children" [..]}; void elements have no end tag. */
final class html$u {
    /**
     * Node keys are strings, not keywords.
     */
    static final String TAG = "tag", ATTRS = "attrs", CHILDREN = "children";
    /**
     * parse never pushes these tags, and render writes neither children nor an end tag for them.
     */
    static final Set<String> VOID = Set.of("area", "base", "br", "col", "embed", "hr", "img", "input", "link",
            "meta", "param", "source", "track", "wbr");
    /**
     * Only these six named entities are decoded; any other name stays literal text.
     */
    static final Map<String, String> ENTITIES = Map.of("amp", "&", "lt", "<", "gt", ">", "quot", "\"",
            "apos", "'", "nbsp", "\u00a0");
}

final class html$parse extends AFunction {
    /** An open element while its children are read. */
    static final class Open {
        /**
         * Null only for the root sentinel.
         */
        final String tag;
        final IPersistentMap attrs;
        final List<Object> children = new ArrayList<>();

        Open(String tag, IPersistentMap attrs) {
            this.tag = tag;
            this.attrs = attrs;
        }

        /**
         * Copies the children gathered so far into a vector; the node is built only once the
         * element is closed.
         */
        Object node() {
            return RT.map(html$u.TAG, tag, html$u.ATTRS, attrs, html$u.CHILDREN, PersistentVector.create(children));
        }
    }

    public Object invoke(Object html) {
        String s = (String) html;
        Deque<Open> stack = new ArrayDeque<>();
        // The root has a null tag, so no end tag can match it and it is never popped. The final
        // loop also stops at one entry.
        Open root = new Open(null, null);
        stack.push(root);
        StringBuilder text = new StringBuilder();
        int i = 0, n = s.length();
        while (i < n) {
            char c = s.charAt(i);
            char next = i + 1 < n ? s.charAt(i + 1) : 0;
            // '<' starts markup only before a letter, '/' or '!'; in "a < b" it stays text.
            if (c != '<' || !(Character.isLetter(next) || next == '/' || next == '!')) {
                int amp = c == '&' ? s.indexOf(';', i) : -1;
                // An entity is taken only when ';' is at most 10 characters after '&' and the name
                // decodes. "&amp;" gives "&", while "&foo;" leaves a literal '&' and scanning goes
                // on at the next character.
                String decoded = amp > i && amp - i <= 10 ? decode(s.substring(i + 1, amp)) : null;
                text.append(decoded != null ? decoded : String.valueOf(c));
                i = decoded != null ? amp + 1 : i + 1;
                continue;
            }
            // Pending text is flushed before any markup so that it keeps its place among its
            // siblings.
            flush(text, stack.peek());
            if (s.startsWith("<!--", i)) {
                int end = s.indexOf("-->", i + 4);
                // An unterminated comment drops the rest of the input.
                i = end < 0 ? n : end + 3;
            } else if (next == '!') {
                int end = s.indexOf('>', i);
                i = end < 0 ? n : end + 1;
            } else if (next == '/') {
                int end = s.indexOf('>', i);
                String tag = s.substring(i + 2, end < 0 ? n : end).trim().toLowerCase();
                i = end < 0 ? n : end + 1;
                // An end tag with no open element of that name is ignored, e.g. a stray "</p>".
                // Otherwise every element above the match is closed too: "<b><i>x</b>" closes i
                // inside b.
                if (stack.stream().anyMatch(o -> tag.equals(o.tag))) {
                    for (Open o = stack.pop(); ; o = stack.pop()) {
                        stack.peek().children.add(o.node());
                        if (tag.equals(o.tag)) break;
                    }
                }
            } else {
                // openTag pushes or attaches the element and returns the index after its '>'.
                i = openTag(s, i + 1, stack);
            }
        }
        flush(text, stack.peek());
        // Elements left open are closed innermost first, each attached to its parent.
        while (stack.size() > 1) {
            Open o = stack.pop();
            stack.peek().children.add(o.node());
        }
        // Only the root's children are returned; the root itself is never rendered.
        return PersistentVector.create(root.children);
    }

    /** Reads the tag after '<' at i; returns the index after its '>'. */
    static int openTag(String s, int i, Deque<Open> stack) {
        int n = s.length(), start = i;
        while (i < n && !Character.isWhitespace(s.charAt(i)) && s.charAt(i) != '>' && s.charAt(i) != '/') i++;
        // Tag names are lowercased, so "<DIV>" and "</div>" match.
        String tag = s.substring(start, i).toLowerCase();
        IPersistentMap attrs = PersistentArrayMap.EMPTY;
        boolean selfClosing = false;
        while (i < n && s.charAt(i) != '>') {
            char c = s.charAt(i);
            if (Character.isWhitespace(c)) {
                i++;
            } else if (c == '/') {
                // A '/' counts only if no attribute follows it, because reading an attribute
                // resets this flag: "<br/>" closes itself, while "<a / href=x>" stays open.
                selfClosing = true;
                i++;
            } else {
                int ns = i;
                while (i < n && !Character.isWhitespace(s.charAt(i)) && "=>/".indexOf(s.charAt(i)) < 0) i++;
                String name = s.substring(ns, i).toLowerCase();
                // An attribute without '=' gets the empty string as its value.
                String value = "";
                while (i < n && Character.isWhitespace(s.charAt(i))) i++;
                if (i < n && s.charAt(i) == '=') {
                    i++;
                    while (i < n && Character.isWhitespace(s.charAt(i))) i++;
                    char q = i < n ? s.charAt(i) : 0;
                    // A quoted value starts after the quote and ends at the same quote; an
                    // unquoted value ends at whitespace or '>'.
                    int vs = q == '"' || q == '\'' ? i + 1 : i, ve;
                    if (vs > i) {
                        ve = s.indexOf(q, vs);
                        // A value with no closing quote runs to the end of the input.
                        if (ve < 0) ve = n;
                        i = Math.min(ve + 1, n);
                    } else {
                        while (i < n && !Character.isWhitespace(s.charAt(i)) && s.charAt(i) != '>') i++;
                        ve = i;
                    }
                    value = decodeAll(s.substring(vs, ve));
                }
                selfClosing = false;
                // A repeated attribute name replaces the earlier value.
                attrs = attrs.assoc(name, value);
            }
        }
        Open o = new Open(tag, attrs);
        if (selfClosing || html$u.VOID.contains(tag)) stack.peek().children.add(o.node());
        else stack.push(o);
        // Capped at n so that a tag with no '>' ends the scan instead of stepping past the end.
        return Math.min(i + 1, n);
    }

    static void flush(StringBuilder text, Open into) {
        if (text.length() > 0) {
            into.children.add(text.toString());
            text.setLength(0);
        }
    }

    /** The text of an entity's name (without & and ;), or null when it is not one. */
    static String decode(String name) {
        try {
            // Numeric references are decoded as code points, e.g. "#x41" and "#65" both give "A".
            if (name.startsWith("#x") || name.startsWith("#X"))
                return new String(Character.toChars(Integer.parseInt(name.substring(2), 16)));
            if (name.startsWith("#"))
                return new String(Character.toChars(Integer.parseInt(name.substring(1))));
        } catch (IllegalArgumentException e) {
            return null;
        }
        // Unknown names give null, and the caller then keeps the '&' as text.
        return html$u.ENTITIES.get(name);
    }

    /**
     * Applies the same 10-character rule to attribute values as the main loop applies to text.
     */
    static String decodeAll(String s) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < s.length(); ) {
            int semi = s.charAt(i) == '&' ? s.indexOf(';', i) : -1;
            String d = semi > i && semi - i <= 10 ? decode(s.substring(i + 1, semi)) : null;
            out.append(d != null ? d : String.valueOf(s.charAt(i)));
            i = d != null ? semi + 1 : i + 1;
        }
        return out.toString();
    }
}

final class html$render extends AFunction {
    public Object invoke(Object tree) {
        StringBuilder out = new StringBuilder();
        nodes(tree, out);
        return out.toString();
    }

    static void nodes(Object nodes, StringBuilder out) {
        for (ISeq s = RT.seq(nodes); s != null; s = s.next()) node(s.first(), out);
    }

    /**
     * Maps render as elements, lists (vectors included) as nested node sequences, and any other
     * non-nil value as escaped text; nil writes nothing.
     */
    static void node(Object node, StringBuilder out) {
        if (node instanceof Map) {
            String tag = (String) RT.get(node, html$u.TAG);
            out.append('<').append(tag);
            for (ISeq s = RT.seq(RT.get(node, html$u.ATTRS)); s != null; s = s.next()) {
                Map.Entry e = (Map.Entry) s.first();
                // Each value is quoted and escaped in attribute mode, so a '"' becomes "&quot;".
                out.append(' ').append(e.getKey()).append("=\"").append(escape(String.valueOf(e.getValue()), true)).append('"');
            }
            out.append('>');
            // A void element gets neither children nor an end tag, even when its children are
            // non-empty.
            if (html$u.VOID.contains(tag)) return;
            nodes(RT.get(node, html$u.CHILDREN), out);
            out.append("</").append(tag).append('>');
        } else if (node instanceof List) {
            nodes(node, out);
        } else if (node != null) {
            out.append(escape(String.valueOf(node), false));
        }
    }

    /**
     * Escapes the characters that parse decodes, so a parsed tree renders back to equivalent HTML.
     * The no-break space becomes "&nbsp;", and a double quote is escaped only inside attributes.
     */
    static String escape(String s, boolean attr) {
        StringBuilder out = new StringBuilder();
        for (char c : s.toCharArray()) {
            switch (c) {
                case '&': out.append("&amp;"); break;
                case '<': out.append("&lt;"); break;
                case '>': out.append("&gt;"); break;
                case '"': out.append(attr ? "&quot;" : "\""); break;
                case '\u00a0': out.append("&nbsp;"); break;
                default: out.append(c);
            }
        }
        return out.toString();
    }
}
