/*
 * Combines several rh0 evaluators over jsoup elements: AnyOf matches when at least one child
 * matches, and AllOf only when every child does. Both keep their children in the shared evaluators
 * list but loop over the cached count num, so each change to the list has to be followed by
 * updateNum.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.jsoup.nodes.Element;

/**
 * Base combining (and, or) evaluator.
 */
public abstract class EvaluatorGroup extends rh0 {
    public final ArrayList<rh0> evaluators;
    /**
     * Cached size of evaluators read by the match loops; a stale value would skip new children or
     * read past removed ones.
     */
    public int num = 0;

    public EvaluatorGroup() {
        super();
        evaluators = new ArrayList<>();
    }

    public void updateNum() {
        num = evaluators.size();
    }

    public static final class AnyOf extends EvaluatorGroup {
        public AnyOf() {
        }

        public AnyOf(rh0... evaluators) {
            super();
            List<rh0> list = Arrays.asList(evaluators);
            // num is still 0 at this point, so the else branch runs and the given evaluators are
            // added directly.
            if (num > 1) {
                this.evaluators.add(new AllOf(list));
            } else { // 0 or 1
                this.evaluators.addAll(list);
            }
            updateNum();
        }

        @Override
        public String toString() {
            return pg0.ͷ(evaluators, ", ");
        }

        @Override
        public boolean Ͱ(Element root, Element node) {
            // Stops at the first child that matches; with no children it returns false.
            for (int i = 0; i < num; i++) {
                rh0 s = evaluators.get(i);
                if (s.Ͱ(root, node))
                    return true;
            }
            return false;
        }

        /**
         * Keeps num in step with the list so the new child is seen by the match loop.
         */
        public void add(rh0 e) {
            evaluators.add(e);
            updateNum();
        }
    }

    public static final class AllOf extends EvaluatorGroup {

        /**
         * The collection's elements are copied into this group's own list.
         */
        public AllOf(Collection<rh0> evaluators) {
            super();
            this.evaluators.addAll(evaluators);
            updateNum();
        }

        public AllOf(rh0... evaluators) {
            this(Arrays.asList(evaluators));
        }

        @Override
        public String toString() {
            return pg0.ͷ(evaluators, " ");
        }

        @Override
        public boolean Ͱ(Element root, Element node) {
            // Stops at the first child that fails; with no children it returns true.
            for (int i = 0; i < num; i++) {
                rh0 s = evaluators.get(i);
                if (!s.Ͱ(root, node))
                    return false;
            }
            return true;
        }
    }
}
