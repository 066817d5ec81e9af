/*
 * Splits the raw string at each semicolon and matches every part by key prefix; a null input or a
 * missing key leaves that field null.
 */
package app.mine.account;

/**
 * The result string of an Alipay payment, "resultStatus={...};result={...};memo={...}", split
 * into its parts. resultStatus "9000" means paid.
 */
public final class PayResult {
    public String resultStatus;
    public String result;
    public String memo;

    public PayResult(String rawResult) {
        if (rawResult == null) {
            return;
        }
        for (String part : rawResult.split(";")) {
            if (part.startsWith("resultStatus")) {
                resultStatus = valueOf(part, "resultStatus");
            } else if (part.startsWith("result")) {
                result = valueOf(part, "result");
            } else if (part.startsWith("memo")) {
                memo = valueOf(part, "memo");
            }
        }
    }

    private static String valueOf(String part, String key) {
        String prefix = key + "={";
        int end = part.lastIndexOf("}");
        // Needs the key, an opening brace and a later closing brace; memo={ok} gives ok, and
        // anything else gives null.
        if (!part.startsWith(prefix) || end < prefix.length()) {
            return null;
        }
        return part.substring(prefix.length(), end);
    }
}
