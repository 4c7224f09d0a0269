package com.ai.app.lib_main_android_v2;

import java.util.ArrayList;
import java.util.List;

public class Text2SummaryLarge {

    // Helper function to take the leading sentences from a chunk
    private static String extractKeySentences(String text, int numberOfSentences) {
        // Split by sentence and return the first N sentences
        String[] sentences = text.split("(?<=\\.)\\s+"); // Split by sentence boundaries
        // Splitting happens only after a period followed by whitespace, so "!" and "?" do not end
        // a sentence, and a chunk with no such break counts as one sentence.
        StringBuilder summary = new StringBuilder();

        for (int i = 0; i < Math.min(numberOfSentences, sentences.length); i++) {
            summary.append(sentences[i].trim()).append(" ");
        }

        return summary.toString().trim();
    }

    // Helper function to split large text into smaller chunks
    private static List<String> splitTextIntoChunks(String text, int chunkSize) {
        List<String> chunks = new ArrayList<>();
        int start = 0;
        while (start < text.length()) {
            // Chunks are fixed character counts, so a sentence can be cut across two chunks; a
            // chunkSize of zero or less never advances start and loops forever.
            int end = Math.min(start + chunkSize, text.length());
            chunks.add(text.substring(start, end));
            start = end;
        }
        return chunks;
    }

    // Summarization function for large texts
    public static String summarizeLargeText(String largeText, int chunkSize, int numberOfSentencesPerChunk) {
        List<String> chunks = splitTextIntoChunks(largeText, chunkSize);
        StringBuilder finalSummary = new StringBuilder();

        // Each chunk contributes up to numberOfSentencesPerChunk leading pieces, e.g. 3 chunks at
        // 2 sentences give at most 6.
        for (String chunk : chunks) {
            // Extract leading sentences from each chunk
            String chunkSummary = extractKeySentences(chunk, numberOfSentencesPerChunk);
            finalSummary.append(chunkSummary).append(" ");
        }

        return finalSummary.toString().trim();
    }
}
