// Stand-in for ButterKnife's Unbinder: undoes one binding.
package butterknife;

/**
 * Returned by a binding; unbind clears the bound fields and click listeners again.
 */
public interface Unbinder {
    void unbind();
}
