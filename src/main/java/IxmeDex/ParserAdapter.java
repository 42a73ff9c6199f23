/*
 * Bridges Parser callbacks to an optional ParserEventHandler, dropping every event when no handler
 * is set. The constructor creates the Parser with this adapter, or the given target, and resets it
 * with callbacks suppressed. Callbacks are re-enabled afterwards, so setup produces no events.
 */
package IxmeDex;

public class ParserAdapter implements ParserCallback
{
	private Parser parser = null;
	private ParserEventHandler listener = null;
	
	public ParserAdapter()
	{
		this(null);
	}
	
	public ParserAdapter(ParserEventHandler listener)
	{
		this(listener, null);
	}
	
	public ParserAdapter(ParserEventHandler listener, Object target) 
	{
		this.listener = listener;
		
		try
		{
			// When no target is given, the adapter itself is passed as the Parser's target.
			parser = new Parser(this, (target==null ? this : target));
			
			parser.suppressCallbacks = true;
			parser.setStrict(false);
			parser.setDepth(0);
			parser.setText("");
		}
		catch (EngineException error) { }
		
		parser.suppressCallbacks = false;
	}

	/**
	 * Turns the checked EngineException into UncheckedEngineException so callers need no throws
	 * clause.
	 */
	public String decode(String input)
	{
		try
		{
			return parser.decode(input);
		}
		catch (EngineException error)
		{
			throw new UncheckedEngineException(error);
		}
	}

	@Override
	public void onError(int status, String errors)
	{
		if (listener != null) listener.onError(status, errors);
	}

	@Override
	public void onData(byte[] data)
	{
		if (listener != null) listener.onData(data);
	}

	@Override
	public void onElement(int typeId, String typeName, int level, String value, String attributeName, String attributeValue, int offset)
	{
		if (listener != null) listener.onElement(typeId, typeName, level, value, attributeName, attributeValue, offset);
	}
}
