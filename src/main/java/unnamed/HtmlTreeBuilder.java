/*
 * Base of an HTML tree builder. initialiseParse creates a fresh document, reader, tokeniser and
 * element stack. runParser then pulls tokens from the tokeniser and hands each one to the
 * subclass's process until an end-of-file token has been processed. processStartTag and
 * processEndTag feed synthetic tags through the same process path, reusing the shared startTag and
 * endTag objects when they are free. initialiseParse must run before the other methods, because
 * the stack, reader and tokeniser are created only there.
 */
package unnamed;

import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;

import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.parser.Token;

public abstract class HtmlTreeBuilder {
    public ParseSettings settings;

    public Document doc;

    public ArrayList<Element> stack;
    public TextTransformer parser;
    public InputReader reader;
    public HtmlTokeniser tokeniser;
    public Token.StartTag startTag = new Token.StartTag();
    public Token.EndTag endTag = new Token.EndTag();
    public Token currentToken;

    public String baseUri;

    /**
     * Returns the top element without removing it, or null when the stack is empty.
     */
    public Element pop() {
        int size = stack.size();
        return size > 0 ? stack.get(size - 1) : null;
    }

    public abstract TextTransformer createTreeBuilder();

    public void initialiseParse(Reader input, String baseUri, ParseSettings settings) {
        UsageStatsUtils.notNull(input, "String input must not be null");
        UsageStatsUtils.notNull(baseUri, "BaseURI must not be null");

        doc = new Document(baseUri);
        // The same settings are stored on the document and on this builder; the text transformer
        // and tag settings are taken from them.
        doc.Ϧ = settings;
        this.settings = settings;
        parser = settings.textTransformer;
        reader = new InputReader(input, 32768);
        currentToken = null;
        tokeniser = new HtmlTokeniser(reader, settings.tagSettings);
        // The stack starts with capacity 32 and grows as elements are pushed.
        stack = new ArrayList<Element>(32);
        this.baseUri = baseUri;
    }

    public abstract List<ParseNode> parseFragment(String inputFragment, Element context, String baseUri, ParseSettings settings);

    public abstract boolean process(Token token);


    public boolean processEndTag(String name) {
        Token currentToken = this.currentToken;
        Token.Tag endTag = this.endTag;
        // don't reuse the shared tag while it is still the current token
        if (currentToken == endTag) {
            Token.Tag tag = new Token.EndTag();
            tag.ͱ = name;
            tag.Ͳ = UsageStatsUtils.normalize(name);
            return process(tag);
        }

        // The shared tag is reset with Ϭ_2, then takes the given name in ͱ and its normalized form
        // in Ͳ.
        endTag.Ϭ_2();
        endTag.ͱ = name;
        endTag.Ͳ = UsageStatsUtils.normalize(name);
        return process(endTag);
    }

    public boolean processStartTag(String name) {
        Token currentToken = this.currentToken;
        Token.StartTag startTag = this.startTag;
        // don't reuse the shared tag while it is still the current token
        if (currentToken == startTag) {
            Token.Tag tag = new Token.StartTag();
            tag.ͱ = name;
            tag.Ͳ = UsageStatsUtils.normalize(name);
            return process(tag);
        }

        startTag.Ϭ_2();
        startTag.ͱ = name;
        startTag.Ͳ = UsageStatsUtils.normalize(name);
        return process(startTag);
    }

    /**
     * Each outer pass produces one token: buffered characters first, then a pending string, and
     * only then the tokeniser's emitted token.
     */
    public void runParser() {
        Token token;
        do {
            HtmlTokeniser tokeniser = this.tokeniser;
            // startPos is taken once per token, because the state machine may run several reads
            // before it emits.
            int startPos = tokeniser.reader.pos();
            int stalls = 0;

            while (!tokeniser.emitPending) {
                tokeniser.state.read(tokeniser, tokeniser.reader);
                // A read that leaves the position at or before startPos counts as a stall; at 10
                // stalls checkState fails with the state name and current character instead of
                // looping forever.
                if (tokeniser.reader.pos() <= startPos) {
                    ++stalls;
                }

                UsageStatsUtils.checkState(stalls < 10, TextBuilder.of("BUG: Not making progress from state: ").append(tokeniser.state.name()).append(" with current char=").append(tokeniser.reader.peek()).toString());
            }

            // The buffered text is copied out and the buffer cleared, and pendingString is also
            // dropped in this branch.
            if (tokeniser.charBuffer.length() > 0) {
                String data = tokeniser.charBuffer.toString();
                StringBuilder builder = tokeniser.charBuffer;
                builder.delete(0, builder.length());
                tokeniser.pendingString = null;
                Token.Character charToken = tokeniser.charToken;
                token = charToken;
                charToken.ͱ = data;
            } else {
                String pending = tokeniser.pendingString;
                if (pending != null) {
                    Token.Character charToken = tokeniser.charToken;
                    charToken.ͱ = pending;
                    tokeniser.pendingString = null;
                    token = charToken;
                } else {
                    // Clearing emitPending lets the next pass run the state machine again; the
                    // character branches leave it set, so the following pass goes straight to the
                    // emitted token.
                    tokeniser.emitPending = false;
                    token = tokeniser.emitToken;
                }
            }

            process(token);
            // Ϳ runs on each token after processing, because charToken is a shared object reused
            // on later passes.
            token.Ϳ();
        } while (token.Ͱ != Token.TokenType.EOF);
    }

}
