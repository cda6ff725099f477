package androidx.databinding;

/** Empty: the app's binding adapters are all static. */
public interface DataBindingComponent {
}
