// Stand-in for kotlinx.coroutines' Deferred under its shortened name (da.a0_2), which no registry
// serves under that name: a value that a coroutine completes later.
package da;

import kotlinx.coroutines.Deferred;

public interface a0_2 extends Deferred {
}
