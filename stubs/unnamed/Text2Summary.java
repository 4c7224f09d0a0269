// Stands in for the Text2Summary library (extractive summariser, not served here): the same static summarize(text, rate).
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class Text2Summary {
    private Text2Summary() { }

    private static final Set<String> STOP_WORDS = new HashSet<>(Arrays.asList(
            "a", "an", "and", "are", "as", "at", "be", "but", "by", "for", "from", "has", "have", "he", "her", "his", "i",
            "in", "is", "it", "its", "of", "on", "or", "she", "that", "the", "their", "they", "this", "to", "was", "we",
            "were", "which", "will", "with", "you", "your"));

    /**
     * Keeps about {@code compressionRate} of the sentences (at least one): those whose words are most frequent in the
     * whole text, in their original order.
     */
    public static String summarize(String text, float compressionRate) {
        String[] split = text.trim().split("(?<=[.!?])\\s+");
        List<String> sentences = new ArrayList<>();
        for (String s : split) if (!s.trim().isEmpty()) sentences.add(s.trim());
        if (sentences.size() <= 1) return text.trim();

        List<List<String>> words = new ArrayList<>();
        Map<String, Integer> frequency = new HashMap<>();
        for (String sentence : sentences) {
            List<String> tokens = new ArrayList<>();
            for (String w : sentence.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")) {
                if (!w.isEmpty() && !STOP_WORDS.contains(w)) tokens.add(w);
            }
            words.add(tokens);
            for (String w : tokens) frequency.merge(w, 1, Integer::sum);
        }
        int maxFrequency = 1;
        for (int f : frequency.values()) maxFrequency = Math.max(maxFrequency, f);

        // A word weighs its frequency in the whole text (relative to the most frequent word); a sentence scores the
        // mean weight of its words, so sentences about the text's recurring terms win.
        int n = sentences.size();
        double[] scores = new double[n];
        for (int i = 0; i < n; i++) {
            List<String> tokens = words.get(i);
            if (tokens.isEmpty()) continue;
            double sum = 0;
            for (String w : tokens) sum += frequency.get(w) / (double) maxFrequency;
            scores[i] = sum / tokens.size();
        }

        int keep = Math.max(1, Math.min(n, Math.round(n * compressionRate)));
        Integer[] order = new Integer[n];
        for (int i = 0; i < n; i++) order[i] = i;
        Arrays.sort(order, (a, b) -> scores[b] != scores[a] ? Double.compare(scores[b], scores[a]) : Integer.compare(a, b));
        boolean[] chosen = new boolean[n];
        for (int i = 0; i < keep; i++) chosen[order[i]] = true;

        StringBuilder summary = new StringBuilder();
        for (int i = 0; i < n; i++) {
            if (chosen[i]) summary.append(summary.length() == 0 ? "" : " ").append(sentences.get(i));
        }
        return summary.toString();
    }
}
