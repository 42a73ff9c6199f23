/*
 * The caller's handler for the parser events a ParserAdapter passes on.
 */
package IxmeDex;

public interface ParserEventHandler extends ParserCallback
{
}
