/*
 * The caller's handler of parser events.
 */
package IxmeDex;

public interface ParserEventHandler extends ParserCallback
{
}
