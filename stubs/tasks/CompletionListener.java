// Stand-in for Play services Tasks' OnCompleteListener.
package tasks;

public interface CompletionListener {
    void onComplete(PendingResult task);
}
