/*
 * A jsoup Element whose two output methods, Ԙ and ԙ, have empty bodies, so neither appends
 * anything to accum, whatever the depth or output settings.
 */
package unnamed;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class BlankElement extends Element {
    public BlankElement(HtmlTag tag, String baseUri, StringArrayHolder attributes) {
        super(tag, baseUri, attributes);
    }

    @Override
    public void Ԙ(Appendable accum, int depth, Document.OutputSettings out) {
    }

    @Override
    public void ԙ(Appendable accum, int depth, Document.OutputSettings out) {
    }
}
