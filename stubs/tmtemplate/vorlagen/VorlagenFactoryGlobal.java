// Stand-in for the tmtemplate framework, written from the project's calls.
package tmtemplate.vorlagen;

/**
 * The default templates: an XHTML page with the placeholders ${title} and ${content}, and its
 * style sheets for the screen and for a file.
 */
public class VorlagenFactoryGlobal {

    public static String getVorlage_delivery_xhtml() {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<html xmlns=\"http://www.w3.org/1999/xhtml\">\n"
                + "<head>\n"
                + "<title>${title}</title>\n"
                + "</head>\n"
                + "<body>\n"
                + "<h1>${title}</h1>\n"
                + "<div class=\"content\">${content}</div>\n"
                + "</body>\n"
                + "</html>\n";
    }

    public static String getVorlage_delivery_screen_css() {
        return "body { font-family: sans-serif; font-size: 12px; margin: 10px; background: #ffffff; }\n"
                + "h1 { font-size: 16px; }\n"
                + "a { color: #1a4f8b; text-decoration: none; }\n"
                + "img { border: 0; margin: 4px; }\n";
    }

    public static String getVorlage_delivery_file_css() {
        return "body { font-family: sans-serif; font-size: 10pt; margin: 0; }\n"
                + "h1 { font-size: 14pt; }\n"
                + "img { border: 0; margin: 2mm; }\n"
                + "@page { size: A4; margin: 15mm; }\n";
    }
}
