/*
 * Builds an XML node tree from tokens without any HTML rules. Each start tag becomes a child of
 * the current element, and an end tag closes the nearest open element with the same name.
 * Initialisation pushes the document as the stack root and sets its output syntax to XML;
 * parseFragment does the same setup on the fragment string, runs the parser and returns the
 * document's children. Bogus comments that read as XML declarations become declaration nodes,
 * character data becomes text or CDATA nodes, and doctypes keep their public and system ids.
 */
package unnamed;

import java.io.Reader;
import java.io.StringReader;
import java.util.List;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.parser.Token;

public class XmlTreeParser extends HtmlTreeBuilder {
    @Override
    public TextTransformer createTreeBuilder() {
        return TextTransformer.TRANSFORMING;
    }

    @Override
    public void initialiseParse(Reader input, String baseUri, ParseErrorList errors) {
        super.initialiseParse(input, baseUri, errors);
        // Seeds the open-element stack with the document, so parsing starts at the root.
        stack.add(doc);
        doc.outputSettings.syntax = Document.OutputSettings.Syntax.xml;
    }

    @Override
    public List<Node> parseFragment(String inputFragment, Element context, String baseUri, ParseErrorList errors) {
        // Repeats the setup from initialiseParse, then parses the whole fragment in one run.
        super.initialiseParse(new StringReader(inputFragment), baseUri, errors);
        stack.add(doc);
        doc.outputSettings.syntax = Document.OutputSettings.Syntax.xml;
        runParser();
        return doc.childNodes();
    }

    @Override
    public boolean process(Token token) {
        int i;
        switch (token.type) {
            case StartTag:
                Token.StartTag startTag = (Token.StartTag) token;
                // The tag name and attributes are normalised by the parser's settings before the
                // element is built.
                Tag tag = Tag.valueOf(startTag.name(), parser);
                Attributes attributes = startTag.attributes;
                attributes.setParseSettings(parser);
                parser.applyToAll(attributes);
                Element el = new Element(tag, baseUri, attributes);
                currentElement().appendChild(el);
                // A self-closing tag is never pushed, so content that follows stays with the
                // parent. An unknown tag also records on its Tag that it was self-closing.
                if (startTag.selfClosing) {
                    // unknown tags remember that they were self closing
                    if (!Tag.tags.containsKey(tag.tagName))
                        tag.selfClosing = true;
                } else
                    stack.add(el);
                break;
            case EndTag:
                String name = parser.normalize(((Token.EndTag) token).tagName);
                Element firstFound = null;

                // Searches from the top of the stack downward for the nearest open element whose
                // name matches the end tag.
                for (i = stack.size() - 1; i >= 0; i--) {
                    Element next = stack.get(i);
                    if (next.Ԕ().equals(name)) {
                        firstFound = next;
                        break;
                    }
                }
                // An end tag with no open match is dropped, and the tree is left unchanged.
                if (firstFound == null)
                    return true; // not found, skip

                // Pops every element down to and including the match, so unclosed inner elements
                // close with it; for example, the stack [doc, a, b, c] with </b> leaves [doc, a].
                for (i = stack.size() - 1; i >= 0; i--) {
                    Element next = stack.get(i);
                    stack.remove(i);
                    if (next == firstFound)
                        break;
                }
                break;
            case Comment:
                Token.Comment commentToken = (Token.Comment) token;
                Comment comment = new Comment(commentToken.getData());
                LeafNode insert = comment;
                // a bogus comment may carry an XML declaration
                if (commentToken.bogus && comment.isXmlDeclaration()) {
                    XmlDeclaration declaration = comment.asXmlDeclaration();
                    if (declaration != null)
                        insert = declaration;
                }
                currentElement().appendChild(insert);
                break;
            case Character:
                Token.Character charToken = (Token.Character) token;
                String data = charToken.data;
                // CData tokens become CDATA nodes, and all other character data becomes plain
                // text.
                TextNode node = charToken instanceof Token.CData ? new CDataNode(data) : new TextNode(data);
                currentElement().appendChild(node);
                break;
            case Doctype:
                Token.Doctype d = (Token.Doctype) token;
                DocumentType doctypeNode = new DocumentType(parser.normalize(d.name.toString()), d.publicIdentifier.toString(), d.systemIdentifier.toString());
                // The pubSysKey attribute is set only when the token carries one.
                if (d.pubSysKey != null) {
                    doctypeNode.attr("pubSysKey", d.pubSysKey);
                }
                currentElement().appendChild(doctypeNode);
                break;
            // End of input needs no action; elements still open simply stay in the tree.
            case EOF:
                break;
            default:
                throw new IllegalArgumentException("Unexpected token type: " + token.type);
        }
        // Returns true for every handled token, including end tags that were skipped.
        return true;
    }
}
