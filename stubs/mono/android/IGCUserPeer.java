// Stand-in for the Mono for Android runtime (a host program that can't be had here): the interface
// of Java peers that keep objects alive for the managed garbage collector.
package mono.android;

public interface IGCUserPeer
{
	void monodroidAddReference(Object obj);

	void monodroidClearReferences();
}
